/*
 * Shows the game linked to a coupon activity; a single button installs, starts or downloads it,
 * depending on its current download state. setCouponActVerifyInfo must run before the view is
 * built, because onCreateView binds the icon, name, discounts and click listeners only when that
 * info and its game are present. The button label and onClick use the same open-or-installed test
 * against DownloadManager2, so an installed game shows the open label and is started rather than
 * downloaded. Page start and end are reported in onResume and onPause, and download and close
 * clicks are tracked through both PageTracker and LogFacade.
 */
package com.fenrelor.syb.widget.dialog;

import android.app.Dialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.model.CouponActVerifyInfo;
import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.util.NavigationUtil;

import unnamed.CouponCancelListener;
import unnamed.CouponInstallListener;
import unnamed.CouponStartListener;
import unnamed.DownloadHelper;
import unnamed.DownloadManager2;
import unnamed.ImageLoader;
import unnamed.LogFacade;
import unnamed.PageTracker;
import unnamed.ResourceUtil;
import unnamed.ServiceLocator;

/**
 *  获取优惠券对话框
 */
public class GetCouponPkgDialog extends BaseDialogFragment implements View.OnClickListener{
    public CouponActVerifyInfo couponActVerifyInfo;
    public CouponDialogListener listener;

    public interface CouponDialogListener{}

    /**
     * Static entry point to trackCloseClick for code that only holds a dialog reference.
     */
    public static void callTrackCloseClick(GetCouponPkgDialog dialog) {
        dialog.trackCloseClick();
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()){
            case R.id.download_btn:
                // Tracking comes before the state check, so every press is counted whichever
                // action follows.
                trackDownloadClick();
                // Download state is read at click time, not at view creation, so a download that
                // finished while the dialog was open is installed rather than downloaded again.
                GameDownloadInfo downloadInfo = ServiceLocator.get(DownloadManager2.class).getDownloadInfo(couponActVerifyInfo.getGameInfo().getGameId());
                // 1: 已下载待安装, 4: 已安装
                if (downloadInfo!=null && downloadInfo.state == GameDownloadInfo.STATE_DOWNLOADED) {
                    ServiceLocator.get(DownloadManager2.class).installGame(couponActVerifyInfo.getGameInfo().getGameId(), new CouponInstallListener(this, getActivity()));
                } else if ((downloadInfo!=null && downloadInfo.state == GameDownloadInfo.STATE_OPEN) || ServiceLocator.get(DownloadManager2.class).isGameInstalled(couponActVerifyInfo.getGameInfo().getGameBundleId())){
                    ServiceLocator.get(DownloadManager2.class).startGame(couponActVerifyInfo.getGameInfo().getGameId(), couponActVerifyInfo.getGameInfo().getGameBundleId(), new CouponStartListener(this, getActivity()));
                } else{
                    DownloadHelper.downloadGame(getActivity(), couponActVerifyInfo.getGameInfo());
                }
                // All three actions, install, start and download, close the dialog afterwards.
                dismiss();
                break;
            // A tap on the icon, the name or either discount opens the game detail page with both
            // extra arguments null, then closes the dialog.
            case R.id.icon_game:
            case com.fenrelor.ttwj.R.id.game_name:
            case com.fenrelor.ttwj.R.id.game_discount:
            case R.id.game_discount_origin:
                NavigationUtil.getInstance().toGameDetailInfo(getActivity(), couponActVerifyInfo.getGameInfo().getGameId(), null,null);
                dismiss();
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
        // Back press and outside taps close this dialog.
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        View v = inflater.inflate(R.layout.dialog_get_coupon_pkg, container, false);
        v.findViewById(R.id.dialog_cancel).setOnClickListener(new CouponCancelListener(this));

        // Without coupon or game info, only the close button gets a listener and the rest of the
        // layout stays as inflated.
        if (null!=couponActVerifyInfo && null!=couponActVerifyInfo.getGameInfo()) {
            SimpleDraweeView gameIcon = (SimpleDraweeView) v.findViewById(R.id.icon_game);
            TextView gameName = (TextView) v.findViewById(com.fenrelor.ttwj.R.id.game_name);
            Button downloadButton = (Button) v.findViewById(R.id.download_btn);
            TextView  gameDiscount = (TextView)v.findViewById(com.fenrelor.ttwj.R.id.game_discount);
            TextView  gameDiscountOrigin = (TextView)v.findViewById(R.id.game_discount_origin);

            ServiceLocator.get(ImageLoader.class).loadGameIcon(getContext(),
                    couponActVerifyInfo.getGameInfo().getIconUrl(), gameIcon);
            gameName.setText(couponActVerifyInfo.getGameInfo().getGameName());
            // When the original and current discounts are equal, one value is shown and the
            // original line is hidden. Otherwise, for example with original "5" and current "3",
            // the "3" is shown with the "5" struck through beside it.
            if (couponActVerifyInfo.getGameInfo().getOriginDiscount()!=null
                    && couponActVerifyInfo.getGameInfo().getOriginDiscount().equals(couponActVerifyInfo.getGameInfo().getDiscount())){
                gameDiscountOrigin.setVisibility(View.GONE);
                gameDiscount.setText(ResourceUtil.getString(R.string.game_discount, couponActVerifyInfo.getGameInfo().getOriginDiscount()));
            }else {
                gameDiscount.setText(ResourceUtil.getString(R.string.game_discount, couponActVerifyInfo.getGameInfo().getDiscount()));
                gameDiscountOrigin.setVisibility(View.VISIBLE);
                // setFlags replaces every paint flag at once, so anti-aliasing is passed together
                // with strike-through to keep the text smooth.
                gameDiscountOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                gameDiscountOrigin.setText(ResourceUtil.getString(R.string.game_discount, couponActVerifyInfo.getGameInfo().getOriginDiscount()));
            }
            GameDownloadInfo downloadInfo = ServiceLocator.get(DownloadManager2.class).getDownloadInfo(couponActVerifyInfo.getGameInfo().getGameId());
            // Only the open state or an installed bundle changes the label; a downloaded but
            // uninstalled game keeps the layout's label even though a click installs it.
            if ((downloadInfo!=null && downloadInfo.state == GameDownloadInfo.STATE_OPEN)
                    || ServiceLocator.get(DownloadManager2.class).isGameInstalled(couponActVerifyInfo.getGameInfo().getGameBundleId())){
                downloadButton.setText("打开游戏");
            }
            gameName.setOnClickListener(this);
            gameIcon.setOnClickListener(this);
            gameDiscount.setOnClickListener(this);
            gameDiscountOrigin.setOnClickListener(this);
            downloadButton.setOnClickListener(this);
        }

        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        Dialog dialog = getDialog();
        if (dialog != null) {

            // The window takes the full display width and height in pixels.
            dialog.getWindow().setLayout(dm.widthPixels, dm.heightPixels);

            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // A dim amount of 0 leaves the screen behind the dialog undarkened.
            lp.dimAmount = (float) 0.0;
            window.setAttributes(lp);
        }
    }

    public void setListener(CouponDialogListener listener){
        this.listener = listener;
    }

    public void setCouponActVerifyInfo(CouponActVerifyInfo couponActVerifyInfo){
        this.couponActVerifyInfo = couponActVerifyInfo;
    }

    @Override
    public void onPause() {
        // The page end is reported before super.onPause and is paired with the start reported in
        // onResume, both under the base class's myTag.
        PageTracker.onPageEnd(getContext(), myTag);
        super.onPause();
    }

    @Override
    public void onResume() {
        PageTracker.onPageStart(getContext(), myTag);
        super.onResume();
    }

    /**
     * Each click is recorded in both tracking systems, under different event names.
     */
    public final void trackDownloadClick(){
        PageTracker.onEvent("freefirstcharge_recommend_page_download_click");
        LogFacade.logEvent("FreeFirstcharge_Recommend_Page", "Download_Button_Click");
    }

    public final void trackCloseClick(){
        PageTracker.onEvent("freefirstcharge_recommend_page_close_click");
        LogFacade.logEvent("FreeFirstcharge_Recommend_Page", "FreeFirstCharge_Recommend_Page_Close_Click");
    }
}
