/*
 * Shows one recommended game in a full-screen dialog and sends taps to the game's detail page, to
 * an H5 launch or to a download. The game can be set through setGameDetailInfo before or after the
 * view exists, because refreshGameViews does nothing until both the data and the views are
 * present. Whichever of setGameDetailInfo and onCreateView runs last is the one that fills the
 * views. onClick reads the same gameDetailInfo and checks it and its basic info for null before
 * navigating. Every navigating path except the H5 download path ends with dismissDialog.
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
import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameDetailInfo;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.widget.roundview.RoundTextView;

import unnamed.AppService;
import unnamed.DialogCancelListener;
import unnamed.DownloadHelper;
import unnamed.GameCardBinder;
import unnamed.PageTracker;
import unnamed.ResourceUtil;
import unnamed.ServiceLocator;

public class FirstLaunchGameDialog extends BaseDialogFragment implements View.OnClickListener {

    public SimpleDraweeView gameIcon;
    public RoundTextView detailButton;
    public TextView gameName, gameSize, gameType, gameDiscount;
    public GameDetailInfo gameDetailInfo;
    /**
     * Source label passed along with both the H5 and the non-H5 detail navigations that start from
     * this dialog.
     */
    public String channelSource = "渠道弹窗-游戏推荐";

    /**
     * 关闭这个Dialog
     */
    public final void dismissDialog(){
        // Both checks are needed so that a call after the dialog is gone or already hidden does
        // nothing.
        if (getDialog()!=null && getDialog().isShowing()){
            getDialog().dismiss();
        }
    }

    /**
     * 刷新游戏展示的View
     */
    public final void refreshGameViews(){
        // gameIcon is only set in onCreateView, so a null here means the data arrived before the
        // view; the later onCreateView call then binds it.
        if (gameDetailInfo == null || gameIcon == null){
            return;
        }
        GameCardBinder.bindDiscountLabel(getActivity(), gameDetailInfo.getGameBasicInfo(), gameIcon, gameName, gameDiscount);
        // Only the exact string "0" is shown as "H5"; any other size, even "0.0", is formatted
        // through the game_size string resource.
        if ("0".equals(gameDetailInfo.getGameBasicInfo().getGameSize())) {
            gameSize.setText("H5");
        } else {
            gameSize.setText(ResourceUtil.getString(R.string.game_size, gameDetailInfo.getGameBasicInfo().getGameSize()));
        }
        gameType.setText(gameDetailInfo.getGameBasicInfo().getGameCategory());
    }


    @Override
    public void onClick(View v) {
        // The icon and the detail button share this branch, so both lead to the detail page.
        switch (v.getId()) {
            case com.fenrelor.ttwj.R.id.game_icon:
            case R.id.show_detail_btn:
                // 在这里防止游戏详情为空会跳转失败
                if (gameDetailInfo != null && gameDetailInfo.getGameBasicInfo() != null){
                    PageTracker.onEventValue("event_channel_to_game_detail","gameId="+gameDetailInfo.getGameBasicInfo().getGameId());
                }
                // After the optional tracking event, missing game data ends the click and leaves
                // the dialog open.
                if (gameDetailInfo == null || gameDetailInfo.getGameBasicInfo() == null) {
                    break;
                }
                // If the H5 check or the H5 navigation throws, the exception is printed and
                // control falls through to the non-H5 detail navigation below, so the tap still
                // navigates.
                try {
                    if (gameDetailInfo.getGameBasicInfo().isH5Game()) {
                        NavigationUtil.getInstance().toH5Detail(getContext(), gameDetailInfo.getGameBasicInfo().getGameId(), channelSource);
                        // close dialog
                        dismissDialog();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Game type 4 has its own detail activity; every other type uses the general game
                // detail page with a null extra argument and this dialog's source label.
                if (gameDetailInfo.getGameBasicInfo().getGameType() ==  4) {
                    // tcg-game, go to detail page
                    NavigationUtil.getInstance().toTcgGameDetailActivity(getActivity(),gameDetailInfo.getGameBasicInfo().getGameId());
                } else {
                    NavigationUtil.getInstance().toGameDetailInfo(getActivity(), gameDetailInfo.getGameBasicInfo().getGameId(), null, channelSource);
                }
                dismissDialog();

                break;
            // Same null guard as the detail branch: without data the download button does nothing.
            case R.id.download_btn:
                if (gameDetailInfo == null || gameDetailInfo.getGameBasicInfo() == null) {
                    break;
                }
                // h5-game
                if (gameDetailInfo.getGameBasicInfo().isH5Game()) {
                    // H5 games are opened directly by id and bundle id; this branch does not call
                    // dismissDialog, so the dialog stays on screen.
                    ServiceLocator.get(AppService.class).openGame(getActivity(),
                            gameDetailInfo.getGameBasicInfo().getGameId(),
                            gameDetailInfo.getGameBasicInfo().getGameBundleId());
                } else {
                    // 在这里防止游戏详情为空会跳转失败
                    if (gameDetailInfo != null && gameDetailInfo.getGameBasicInfo() != null){
                        PageTracker.onEventValue("event_channel_game_download","gameId="+gameDetailInfo.getGameBasicInfo().getGameId());
                    }
                    // The download starts first, then the detail page opens with the same source
                    // label, and the dialog closes last.
                    DownloadHelper.download(getActivity(), gameDetailInfo);
                    // 点击下载时跳转一下
                    NavigationUtil.getInstance().toGameDetailInfo(getActivity(), gameDetailInfo.getGameBasicInfo().getGameId(), null, channelSource);
                    dismissDialog();
                }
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
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The dialog itself is set to close on back press and on taps outside its content.
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        View v = inflater.inflate(R.layout.dialog_first_launch_game, container, false);
        v.findViewById(R.id.dialog_cancel).setOnClickListener(new DialogCancelListener(this));

        detailButton = (RoundTextView) v.findViewById(R.id.show_detail_btn);
        detailButton.setOnClickListener(this);
        v.findViewById(R.id.download_btn).setOnClickListener(this);
        gameIcon = (SimpleDraweeView) v.findViewById(com.fenrelor.ttwj.R.id.game_icon);
        gameIcon.setOnClickListener(this);//添加点击跳转详情页
        gameName = (TextView) v.findViewById(com.fenrelor.ttwj.R.id.game_name);
        gameSize = (TextView) v.findViewById(R.id.game_size);
        gameType = (TextView) v.findViewById(R.id.game_type);
        gameDiscount = (TextView) v.findViewById(com.fenrelor.ttwj.R.id.game_discount);
        // Binds any data that arrived before the view existed; if none has arrived, the call
        // returns early and setGameDetailInfo binds it later.
        refreshGameViews();
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // On each start the window is resized to the display's full pixel width and height;
        // getDialog can be null, so it is checked before use.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(dm.widthPixels, dm.heightPixels);
        }
    }


    public void setGameDetailInfo(GameDetailInfo gameDetailInfo) {
        this.gameDetailInfo = gameDetailInfo;
        // Safe to call before onCreateView, because refreshGameViews returns early while gameIcon
        // is still null.
        refreshGameViews();
    }
}
