/*
 * Loads the user's message-notification options from the account service and shows a rotating
 * loading view while the request runs. onCreate sets the progress layout and requests the options
 * through SettingOptionCallback. initView then binds the coupon and gift switches to their
 * listeners, with each switch checked when its option value is 0. couponMask and giftMask hold the
 * values to send, and updateMsgOption combines them into the single value passed to
 * updateMesOption.
 */
package com.fenrelor.syb.client.myself;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarWithTStyleActivity;

import unnamed.AccountApi;
import unnamed.ServiceLocator;
import unnamed.SettingCouponSwitchListener;
import unnamed.SettingHandler;
import unnamed.SettingMsgSwitchListener;
import unnamed.SettingOptionCallback;
import unnamed.SettingSaveCallback;
import unnamed.StatusBarUtil;
import unnamed.TitleBarConfig;

public class SettingActivity extends TextTitleBarWithTStyleActivity implements View.OnClickListener {
    /**
     * Option values read from the server; initView shows a switch as checked only when its option
     * is 0, and any nonzero value leaves it off.
     */
    public int couponOption = 0;
    public int giftOption = 0;

    /**
     * The masks are copied from the options during field initialisation, so both start at 0 until
     * something changes them before a save.
     */
    public int couponMask = couponOption;
    public int giftMask = giftOption;

    public CheckBox couponSwitch;
    public CheckBox giftSwitch;

    public View loadingView;
    public TextView loadingErrorText;
    public Handler uiHandler = new SettingHandler(this);
    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        StatusBarUtil.setDarkStatusIcon(true, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_setting_progress);
        initLoadingView();

        getOption();
    }


    @Override
    public void configTitleBar(TitleBarConfig titleBarConfig) {
        titleBarConfig.setTitleText("设置");
        titleBarConfig.setTitleGravity(Gravity.CENTER);
    }

    private void initLoadingView() {
        // The loading view is looked up inside contentContainer rather than the whole window, and
        // it starts rotating at once.
        loadingView = contentContainer.findViewById(R.id.iv_green_circle);
        Animation progressAnimation = AnimationUtils.loadAnimation(this,
                R.anim.anim_rotate_loading);
        loadingView.startAnimation(progressAnimation);
        loadingErrorText = (TextView) contentContainer.findViewById(R.id.tv_loading_error_text);

    }

    @Override
    public void onClick(View v) {

    }

    private void getOption() {
        ServiceLocator.get(AccountApi.class).getMesOption(new SettingOptionCallback(this, this));

    }

    public final void initView(){
        compatTopStatusBar();

        couponSwitch =  (CheckBox) findViewById(R.id.switch_coupon);
        couponSwitch.setChecked(couponOption == 0);
        couponSwitch.setOnCheckedChangeListener(new SettingCouponSwitchListener(this));

        giftSwitch =  (CheckBox) findViewById(R.id.switch_gift);
        giftSwitch.setChecked(giftOption == 0);
        giftSwitch.setOnCheckedChangeListener(new SettingMsgSwitchListener(this));


    }

    // 两个开关的取值按位合并后提交
    public final void updateMsgOption() {
        // For example, masks 1 and 2 combine to 3, while two equal masks collapse to that single
        // value.
        ServiceLocator.get(AccountApi.class).updateMesOption((couponMask | giftMask), new SettingSaveCallback(this, this));
    }

}
