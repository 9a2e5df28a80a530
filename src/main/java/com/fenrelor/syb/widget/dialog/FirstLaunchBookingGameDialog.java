/*
 * Shows one upcoming game on first launch with its icon, name, like count and booking time, plus
 * buttons to open that game, open the full list, or close. The game can be given through
 * setGameDetail before or after the view exists. bindData returns early until initView has found
 * the views, and onCreateView calls it again after initView, so whichever of the two comes last
 * fills the views. All clicks meet in onClick, which may track an event and navigate before
 * dismissing through dismissDialog.
 */
package com.fenrelor.syb.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameDetailInfo;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.widget.roundview.RoundTextView;

import unnamed.ImageLoader;
import unnamed.PageTracker;
import unnamed.ServiceLocator;
import unnamed.TimeUtil;

public class FirstLaunchBookingGameDialog extends BaseDialogFragment implements View.OnClickListener {

    public TextView gameName;
    public TextView gameInfo;
    public ImageView cancelButton;
    public Button bookButton;
    public SimpleDraweeView gameIcon;
    /**
     * Set by setGameDetail. When it is null, the views keep what the layout drew and the icon and
     * book taps only dismiss.
     */
    public GameDetailInfo gameDetail;
    public RoundTextView showAllButton;

    public void setGameDetail(GameDetailInfo gameDetail){
        this.gameDetail = gameDetail;
        bindData();
    }

    /**
     * Returns early with no game, and also before initView, since gameIcon is null until then;
     * initView finds gameIcon before the other text views, so checking it covers them. The game's
     * basic info and booking info must both be present.
     */
    public final void bindData() {
        if (gameDetail == null) {
            return;
        }

        if (gameIcon == null) {
            return;
        }

        ImageLoader imageLoader = ServiceLocator.get(ImageLoader.class);
        imageLoader.loadGameIcon(getActivity(), gameDetail.getGameBasicInfo().getIconUrl(), gameIcon);

        gameName.setText(gameDetail.getGameBasicInfo().getGameName());
        // The booking time becomes a long through Long.valueOf and is formatted by TimeUtil. The
        // like total and that formatted time fill the string's two format arguments.
        long bookingTimeStamp = Long.valueOf(gameDetail.getBookingGameInfo().getBookingTime());
        gameInfo.setText(getString(R.string.booking_info_first_launch_dialog,
                gameDetail.getBookingGameInfo().getTotalLike(), TimeUtil.formatTime(bookingTimeStamp)));
    }

    public final void initView(@NonNull View view){
        cancelButton = (ImageView) view.findViewById(R.id.dialog_cancel);
        cancelButton.setOnClickListener(this);
        // The cancel word reuses onClick with cancelButton, so it takes the dialog_cancel branch
        // and only dismisses.
        view.findViewById(R.id.cancel_word).setOnClickListener(v -> onClick(cancelButton));
        gameIcon = (SimpleDraweeView)view.findViewById(com.fenrelor.ttwj.R.id.game_icon);
        gameIcon.setOnClickListener(this);
        gameName = (TextView) view.findViewById(com.fenrelor.ttwj.R.id.game_name);
        gameInfo = (TextView) view.findViewById(R.id.game_info);
        bookButton = (Button) view.findViewById(R.id.btn_book);
        bookButton.setOnClickListener(this);
        showAllButton = (RoundTextView) view.findViewById(R.id.btn_show_all);
        showAllButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Tapping the icon and tapping the book button do the same thing: track the event, open
        // the game detail page, and dismiss. Without a game (a dialog the system shows again) they
        // only dismiss.
        switch (view.getId()){
            case com.fenrelor.ttwj.R.id.game_icon:
            case R.id.btn_book:
                //统计游戏
                if(gameDetail != null && gameDetail.getGameBasicInfo() != null) {
                    PageTracker.trackEvent("event_channel_booking_game", "gameId=" + gameDetail.getGameBasicInfo().getGameId());
                    NavigationUtil.getInstance().toNewGameDetail(getActivity(), gameDetail.getGameBasicInfo().getGameId(), gameDetail.getGameBasicInfo().isAttentionGameType());
                }
                dismissDialog();
                break;
            // Closing records no tracking event.
            case R.id.dialog_cancel:
                dismissDialog();
                break;
            // Opens the full game list and works whether or not a game is set.
            case R.id.btn_show_all:
                PageTracker.trackEvent("event_channel_to_bookgame_all");
                NavigationUtil.getInstance().toNewGameList(getActivity());
                dismissDialog();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.TTNoTitleDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);

        View view = inflater.inflate(R.layout.dialog_first_launch_booking_game, container, false);

        // initView has to run before bindData so the views exist when the data is bound.
        initView(view);

        bindData();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        //获取屏幕信息
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        Dialog dialog = getDialog();
        if(dialog != null) {
            dialog.getWindow().setLayout(displayMetrics.widthPixels, displayMetrics.heightPixels);
        }
    }

    /**
     * Dismisses only a dialog that exists and is showing, so repeated clicks or a hidden dialog do
     * nothing.
     */
    public final void dismissDialog(){
        if(getDialog() != null && getDialog().isShowing()){
            getDialog().dismiss();
        }
    }
}
