/*
 * Changes the login password or the payment password, chosen by the activityType intent extra (0
 * or 1, default 0). onCreate reads the type before calling initView. initView relabels the hints
 * and the button for type 1 and wires the text watchers, the confirm listener and the
 * forget-password listener. resetPassword routes by type: type 0 goes to AccountApi.resetPassword,
 * and type 1 goes to resetPaymentPassword, asking for confirmation first when the new value is
 * empty. Any other type only toasts an unsupported-type message.
 */
package com.fenrelor.syb.client.myself;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;

import unnamed.AccountApi;
import unnamed.ChangePasswordCallback;
import unnamed.ChangePasswordClickListener;
import unnamed.ChangePasswordClickListener2;
import unnamed.ChangePasswordConfirmListener;
import unnamed.CheckPwdWatcher;
import unnamed.DialogBuilder3;
import unnamed.NewPwdWatcher;
import unnamed.OriginPwdWatcher;
import unnamed.PageTracker;
import unnamed.ResetPasswordCallback;
import unnamed.ServiceLocator;
import unnamed.StringUtils2;
import unnamed.TitleBarConfig;
import unnamed.UiUtils;

/**
 * 修改密码
 */
public class ChangePasswordActivity extends TextTitleBarActivity {
    //    0  修改登陆密码   1 修改支付密码
    public int activityType;
    public Button confirmButton;
    public EditText originPwdEdit;
    public EditText newPwdEdit;
    public EditText checkPwdEdit;
    /**
     * Set only on the forget-password button; the confirm button gets a separate
     * ChangePasswordClickListener.
     */
    public View.OnClickListener clickListener = new ChangePasswordClickListener2(this);

    private void initView() {
        confirmButton = (Button) findViewById(R.id.confirm_btn);
        checkPwdEdit = (EditText) findViewById(R.id.check_pwd_edit);
        newPwdEdit = (EditText) findViewById(R.id.new_pwd_edit);
        originPwdEdit = (EditText) findViewById(R.id.origin_pwd_edit);
        // Relies on activityType already being set. onCreate assigns it before initView; without
        // that, type 1 screens would keep the login-password labels.
        if (activityType == 1) {
            originPwdEdit.setHint("请输入原支付密码");
            newPwdEdit.setHint("请输入新支付密码");
            checkPwdEdit.setHint("请输入新支付密码");
            confirmButton.setText("修改支付密码");
        }
        originPwdEdit.addTextChangedListener(new OriginPwdWatcher(this));
        newPwdEdit.addTextChangedListener(new NewPwdWatcher(this));
        checkPwdEdit.addTextChangedListener(new CheckPwdWatcher(this));
        confirmButton.setOnClickListener(new ChangePasswordClickListener(this));
        // The forget button is found through the inherited contentContainer rather than this
        // activity's findViewById.
        contentContainer.findViewById(R.id.forget_pwd_btn).setOnClickListener(clickListener);
    }

    public final void resetPassword(String s, String s1) {
        if (activityType == 0) {
            UiUtils.showLoadingDefault(this);
            ServiceLocator.get(AccountApi.class).resetPassword(s, s1, new ResetPasswordCallback(this, this));
        } else if (activityType == 1) {
            // An empty new payment password means clearing it, so a dialog asks the user to
            // confirm, and its listener carries s and s1. For example, type 1 with s1 empty opens
            // the dialog, while type 1 with a non-empty s1 calls resetPaymentPassword at once.
            if (StringUtils2.isEmpty(s1)) {
                DialogBuilder3.build(this, "确定清除支付密码吗？", "", "取消",
                        null, "清除支付密码", new ChangePasswordConfirmListener(this, s, s1)).show();
            } else {
                resetPaymentPassword(s, s1);
            }

        } else {
            UiUtils.showToast(ChangePasswordActivity.this, "不支持的类型");
        }
    }

    public final void resetPaymentPassword(String s, String s1) {
        UiUtils.showLoadingDefault(this);
        ServiceLocator.get(AccountApi.class).resetPaymentPassword(s, s1, new ChangePasswordCallback(this, this));
    }

    public final void updateConfirmBtnState() {
        // Type 1 enables confirm as soon as the original password is non-empty, because the new
        // value may be left empty to clear it. Other types need all three fields. For example,
        // type 0 with only the original and new fields filled stays disabled.
        if (activityType == 1 && !StringUtils2.isEmpty(originPwdEdit.getText().toString())) {
            confirmButton.setEnabled(true);
            confirmButton.setBackgroundResource(R.drawable.selector_default_app_style_btn_enabled);
            confirmButton.setTextColor(getResources().getColor(R.color.white));
        } else if (!StringUtils2.isEmpty(checkPwdEdit.getText().toString())
                && !StringUtils2.isEmpty(newPwdEdit.getText().toString())
                && !StringUtils2.isEmpty(originPwdEdit.getText().toString())) {
            confirmButton.setEnabled(true);
            confirmButton.setBackgroundResource(R.drawable.selector_default_app_style_btn_enabled);
            confirmButton.setTextColor(getResources().getColor(R.color.white));
        } else {
            confirmButton.setEnabled(false);
            confirmButton.setBackgroundResource(R.drawable.selector_default_green_btn_disabled);
            confirmButton.setTextColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    public void configTitleBar(TitleBarConfig titleBarConfig) {
        titleBarConfig.setTitle("修改密码");
        titleBarConfig.setTitleGravity(Gravity.CENTER);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // A missing extra defaults to 0, the login-password mode.
        activityType = getIntent().getIntExtra("activityType", 0);
        initView();
        updateConfirmBtnState();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume tracking use the same page name so the two calls pair up.
        PageTracker.trackPause(this, "ChangePasswordActivity");
    }

    @Override
    public void onResume() {
        super.onResume();
        PageTracker.trackResume(this, "ChangePasswordActivity");
    }

    @Override
    public boolean needLogin() {
        return true;
    }
}
