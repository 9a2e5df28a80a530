/*
 * Shows up to three recommended games as icons with names, plus an exit button, over the full
 * screen. setData must run before the view is created, because it fills the three game slots.
 * onCreateView hides missing second and third slots and loads icons through the ImageLoader
 * service. onClick logs an analytics event and dismisses the dialog; for an icon it also opens
 * that game's detail page. In every handled case it then notifies the listener.
 */
package com.fenrelor.syb.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.model.TcgGameInfo;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.ttwj.R;

import java.util.List;

import unnamed.ImageLoader;
import unnamed.LogFacade;
import unnamed.ServiceLocator;

public class TcgGameRecommandDialog extends BaseDialogFragment implements View.OnClickListener {
    public List<TcgGameInfo> games;
    public TcgGameInfo game1;
    public TcgGameInfo game2;
    public TcgGameInfo game3;
    public TextView exitButton;
    public TextView name1;
    public TextView name2;
    public TextView name3;
    public SimpleDraweeView icon1;
    public SimpleDraweeView icon2;
    public SimpleDraweeView icon3;
    public OnRecommendActionListener listener;

    /**
     * Keeps only the first three games. The list must be non-null, and at least one game is needed:
     * without one, onCreateView closes the dialog. This must be called before the view is created.
     */
    public void setData(List<TcgGameInfo> list,OnRecommendActionListener listener) {
        this.games = list;
        // With five games, indexes 0 to 2 fill the slots and index 3 breaks the loop. With two
        // games, game3 stays null and slot 3 is hidden later.
        for (int i=0;i<games.size();i++) {
            TcgGameInfo item = games.get(i);
            if(i==0){
                game1 = item;
            }else if(i==1){
                game2 = item;
            }else if(i==2){
                game3 = item;
            }
            if(i>2){
                break;
            }
        }
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title style is applied in onCreate, before the dialog is built.
        setStyle(STYLE_NORMAL,com.fenrelor.syb.R.style.TTNoTitleDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Recreated by the system, setData is not called again: with no games and no listener the
        // dialog closes.
        if (game1 == null) {
            dismissAllowingStateLoss();
            // Returning null leaves the fragment with no content view.
            return null;
        }
        getDialog().setCanceledOnTouchOutside(true);
        View view = inflater.inflate(com.fenrelor.syb.R.layout.dialog_tcg_recommand,container,false);
        exitButton = view.findViewById(R.id.btn_exit);
        name1 = view.findViewById(com.fenrelor.syb.R.id.game_name_1);
        name2 = view.findViewById(com.fenrelor.syb.R.id.game_name_2);
        name3 = view.findViewById(com.fenrelor.syb.R.id.game_name_3);
        icon1 = view.findViewById(com.fenrelor.syb.R.id.game_icon1);
        icon2 = view.findViewById(com.fenrelor.syb.R.id.game_icon2);
        icon3 = view.findViewById(com.fenrelor.syb.R.id.game_icon3);
        // All three icons get listeners, but a missing game's whole slot is set to GONE below, so
        // its icon cannot be tapped.
        icon1.setOnClickListener(this);
        icon2.setOnClickListener(this);
        icon3.setOnClickListener(this);
        if(game2!=null){
            name2.setText(game2.getGameName());
            ServiceLocator.getService(ImageLoader.class).loadGameIcon(getContext(),game2.getIconUrl(),icon2);
        }else{
            view.findViewById(com.fenrelor.syb.R.id.game_2).setVisibility(View.GONE);
        }
        if(game3!=null){
            name3.setText(game3.getGameName());
            ServiceLocator.getService(ImageLoader.class).loadGameIcon(getContext(),game3.getIconUrl(),icon3);
        }else{
            view.findViewById(com.fenrelor.syb.R.id.game_3).setVisibility(View.GONE);
        }
        name1.setText(game1.getGameName());
        ServiceLocator.getService(ImageLoader.class).loadGameIcon(getContext(),game1.getIconUrl(),icon1);
        exitButton.setOnClickListener(this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Both dimensions are forced to the screen size, so the dialog covers the whole
            // display.
            dialog.getWindow().setLayout(dm.widthPixels, dm.heightPixels);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // btn_exit comes from the other R class imported at the top; the game ids are fully
            // qualified to this module's R.
            case R.id.btn_exit:
                dismiss();
                // For exit the dialog is dismissed before the event is logged; no detail page is
                // opened.
                reportRetainedQuit();
                if(listener!=null){
                    this.listener.onAction();
                }
                break;
            case com.fenrelor.syb.R.id.game_icon1:
                reportRetainedItemClick();
                dismiss();
                // Slot 1 is always filled here, because onCreateView closes the dialog when game1
                // is null.
                NavigationUtil.getInstance().toGameDetailInfo(v.getContext(), game1.getGameId(), null, "");

                if(listener!=null){
                    this.listener.onAction();
                }
                break;
            case com.fenrelor.syb.R.id.game_icon2:
                reportRetainedItemClick();

                // game2 is non-null here, because its slot is hidden when it is missing.
                NavigationUtil.getInstance().toGameDetailInfo(v.getContext(), game2.getGameId(), null, "");
                dismiss();

                if(listener!=null){
                    this.listener.onAction();
                }
                break;
            case com.fenrelor.syb.R.id.game_icon3:
                dismiss();
                reportRetainedItemClick();
                // game3 is likewise non-null, because its slot is hidden when it is missing.
                NavigationUtil.getInstance().toGameDetailInfo(v.getContext(), game3.getGameId(), null, "");

                if(listener!=null){
                    this.listener.onAction();
                }
                break;
        }
    }

    /**
     * Called once after each handled click, whether the user exited or opened a game.
     */
    public interface OnRecommendActionListener{
        void onAction();
    }

    public final void reportRetainedQuit() {
        // Logs the exit tap under the detail-page category.
        LogFacade.logEvent("YunGame_Detail_Page", "YunGame_Detail_Retained_Quit_Click");
    }

    public final void reportRetainedItemClick() {
        // Logs a tap on one of the recommended games.
        LogFacade.logEvent("YunGame_Detail_Page", "YunGame_Detail_Retained_Item_Click");
    }

}
