/*
 * Resets the login password (activityType 0) or the payment password (activityType 1) using a
 * verification code, optionally for a logged-in user (logined). onCreate reads the intent extras
 * before anything else. initView then prefills and locks the account field for type 1, swaps in
 * the current-phone view when logined, and wires the watchers and the shared click listener.
 * requestVerifyCode and resetPassword choose the AccountApi purpose or call by type and toast for
 * any other type. Confirm is enabled only when account, new password and code are all non-empty
 * and ready is true.
 */
package com.fenrelor.syb.client.myself;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;
import com.fenrelor.syb.model.AuthInfo;
import com.fenrelor.syb.widget.ClearableEditText;

import unnamed.AccountApi;
import unnamed.ForgetAccountWatcher;
import unnamed.ForgetCodeWatcher;
import unnamed.ForgetNewPwdWatcher;
import unnamed.ForgetPasswordCallback;
import unnamed.ForgetPasswordCallback2;
import unnamed.ForgetPasswordCallback3;
import unnamed.ForgetPasswordClickListener;
import unnamed.PageTracker;
import unnamed.ServiceLocator;
import unnamed.StringUtils2;
import unnamed.TitleBarConfig;
import unnamed.UiUtils;
import unnamed.VerifyCodeTimer;

/**
 * 忘记密码
 */
public class ForgetPasswordActivity extends TextTitleBarActivity {
    //    0  修改登陆密码 1 修改支付密码
    public int activityType;
    //    是否是已登录状态
    public boolean logined;

    public Button confirmButton;
    public ClearableEditText accountEdit;
    public EditText codeEdit;
    public TextView getCodeButton;
    public EditText newPwdEdit;
    /**
     * One instance is set on both the confirm and get-code buttons.
     */
    public View.OnClickListener clickListener = new ForgetPasswordClickListener(this);
    public VerifyCodeTimer timer;
    /**
     * Starts at -1 and is pre-incremented per request, so the values sent run 0, 1, 2 and onward.
     */
    public int requestSeq;
    public ForgetPasswordActivity() {
        // ready gates the confirm button. In this class it is assigned only here and read in
        // updateConfirmBtnState.
        ready = false;
        requestSeq = -1;
    }

    private void initView() {
        findViewById(R.id.user_name_register).setVisibility(View.GONE);
        newPwdEdit = (EditText) findViewById(R.id.new_pwd_edit);
        accountEdit = (ClearableEditText) findViewById(R.id.user_account_edit);
        codeEdit = (EditText) findViewById(com.fenrelor.ttwj.R.id.user_verificationcode_edit);
        // For type 1 the account is the user's phone from AuthInfo, shown disabled, grey and
        // without the delete button, so no account watcher is added. Type 0 lets the user type an
        // account and watches that field.
        if (activityType == 1) {
            newPwdEdit.setHint("请输入6-16位新的支付密码");
            AccountApi userManager = ServiceLocator.get(AccountApi.class);
            AuthInfo info = userManager.getAuthInfo();
            accountEdit.setText(info.getPhone());
            accountEdit.setEnabled(false);
            accountEdit.setTextColor(getResources().getColor(R.color.gray_666666));
            accountEdit.setDelBtnEnable(false);
        } else {
            accountEdit.addTextChangedListener(new ForgetAccountWatcher(this));
        }
        newPwdEdit.addTextChangedListener(new ForgetNewPwdWatcher(this));
        codeEdit.addTextChangedListener(new ForgetCodeWatcher(this));
        confirmButton = (Button) findViewById(R.id.confirm_btn);
        confirmButton.setOnClickListener(clickListener);
        getCodeButton = (TextView) findViewById(com.fenrelor.ttwj.R.id.get_verificationcode_btn);
        getCodeButton.setOnClickListener(clickListener);
        // When logined, accountEdit is repointed to the user_current_phone view, so
        // updateConfirmBtnState then reads that view's text. A watcher added above stays on the
        // first field.
        if (logined) {
            findViewById(R.id.logined_container).setVisibility(View.VISIBLE);
            findViewById(R.id.input_phone_container).setVisibility(View.GONE);
            accountEdit = (ClearableEditText) findViewById(R.id.user_current_phone);
            AccountApi userManager = ServiceLocator.get(AccountApi.class);
            AuthInfo info = userManager.getAuthInfo();
            // With no AuthInfo there is no phone to show, so the screen toasts a request to bind a
            // phone first and finishes. onCreate still calls updateConfirmBtnState after initView
            // returns.
            if (info == null) {
                UiUtils.showToast(this, "请先绑定手机");
                finish();
                return;
            }
            accountEdit.setText(info.getPhone());
            accountEdit.setClearDrawable(null);
            accountEdit.setClearButtonVisible(false);
        }
    }

    @Override
    public void configTitleBar(TitleBarConfig titleBarConfig) {
        titleBarConfig.setTitle("忘记密码");
        titleBarConfig.setTitleGravity(Gravity.CENTER);
    }

    public boolean ready;

    @Override
    public boolean needLogin() {
        // Only the payment-password mode requires login; mode 0 works without it.
        if (activityType == 1) {
            return true;
        } else {
            return false;
        }
    }

    public final void requestVerifyCode(String s) {
        String purpose;
        // For example, type 0 sends resetPassword, type 1 sends resetPayPassword, and type 2 only
        // toasts, with no loading indicator and no request.
        if (activityType == 0) {
            purpose = "resetPassword";
        } else if (activityType == 1) {
            purpose = "resetPayPassword";
        } else {
            UiUtils.showToast(this, "不支持的验证码类型");
            return;
        }
        UiUtils.showLoadingDefault(this);
        ServiceLocator.get(AccountApi.class).requestVerifyCode(s, purpose, ++requestSeq,
                new ForgetPasswordCallback(this,
                        this));
    }

    public final void resetPassword(String account, String c, String p) {
        if (activityType == 0) {
            UiUtils.showLoadingDefault(this);
            // The argument order differs from the parameters: AccountApi receives account, then
            // the new password p, then the code c.
            ServiceLocator.get(AccountApi.class).resetPassword(account, p,
                    c, new ForgetPasswordCallback2(this, this));
        } else if (activityType == 1) {
            UiUtils.showLoadingDefault(this);
            ServiceLocator.get(AccountApi.class).resetPaymentPassword(account, p, c,
                    new ForgetPasswordCallback3(
                            this, this));
        } else {
            UiUtils.showToast(this, "不支持的类型");
        }
    }

    public final void updateConfirmBtnState() {
        if (!StringUtils2.isEmpty(accountEdit.getText().toString())
                && !StringUtils2.isEmpty(newPwdEdit.getText().toString())
                && !StringUtils2.isEmpty(codeEdit.getText().toString())
                && ready) {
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
    public void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate, so activityType and logined are already set
        // if base-class setup consults needLogin. initView also depends on both.
        activityType = getIntent().getIntExtra("activityType", 0);
        logined = getIntent().getBooleanExtra("logined", false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        initView();
        updateConfirmBtnState();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is cancelled and nulled so it stops with the activity.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        PageTracker.trackPause(this, "ForgetPasswordActivity");
    }

    @Override
    public void onResume() {
        super.onResume();
        PageTracker.trackResume(this, "ForgetPasswordActivity");
    }
}
