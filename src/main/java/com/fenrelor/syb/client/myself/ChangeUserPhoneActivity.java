/*
 * Verifies the currently bound phone before it is changed. The screen shows the bound number from
 * AccountApi's AuthInfo and lets the user request a code and submit it. The shared clickListener
 * handles both buttons. The code watcher and updateConfirmBtnState keep confirm disabled until a
 * code is typed and codeSent is true. Both requests use the purpose phoneVerify, and
 * checkVerifyCode sends the number shown in currentPhoneView together with the code.
 */
package com.fenrelor.syb.client.myself;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;
import com.fenrelor.syb.model.AuthInfo;
import com.fenrelor.ttwj.R;

import unnamed.AccountApi;
import unnamed.ChangePhoneClickListener;
import unnamed.ChangePhoneCodeWatcher;
import unnamed.ChangePhoneVerifyCallback;
import unnamed.CheckVerifyCodeCallback;
import unnamed.ServiceLocator;
import unnamed.StringUtils2;
import unnamed.TitleBarConfig;
import unnamed.UiUtils;
import unnamed.VerifyCodeTimer;

//更换绑定手机
public class ChangeUserPhoneActivity extends TextTitleBarActivity {
    public EditText codeEdit;
    public TextView currentPhoneView;
    public Button confirmButton;
    public TextView getCodeButton;
    /**
     * One instance is set on both the confirm and get-code buttons.
     */
    public View.OnClickListener clickListener = new ChangePhoneClickListener(this);
    /**
     * Starts false; this class only reads it, and it gates the confirm button.
     */
    public boolean codeSent = false;
    public VerifyCodeTimer timer;
    /**
     * Pre-incremented on each code request, so the first request sends 0 and the next sends 1.
     */
    public int requestSeq = -1;

    @Override
    public void configTitleBar(TitleBarConfig titleBarConfig) {
        titleBarConfig.setTitle("更换绑定手机");
        titleBarConfig.setTitleGravity(Gravity.CENTER);
    }

    private void initView() {
        codeEdit = (EditText) findViewById(R.id.user_verificationcode_edit);
        codeEdit.addTextChangedListener(new ChangePhoneCodeWatcher(this));
        // The button, the phone view and the layout come from com.fenrelor.syb.R, while the code
        // field and the get-code button come from the imported com.fenrelor.ttwj.R.
        confirmButton = (Button) findViewById(com.fenrelor.syb.R.id.confirm_btn);
        confirmButton.setOnClickListener(clickListener);
        getCodeButton = (TextView) findViewById(R.id.get_verificationcode_btn);
        getCodeButton.setOnClickListener(clickListener);
        currentPhoneView = (TextView) findViewById(com.fenrelor.syb.R.id.user_current_phone);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.fenrelor.syb.R.layout.activity_change_user_phone);
        initView();
        updateConfirmBtnState();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * The phone number is read from currentPhoneView, so it is only the bound number after
     * updateUserInfo has filled it from AuthInfo. The code s also goes to the callback.
     */
    public final void checkVerifyCode(String s) {
        UiUtils.showLoadingDefault(this);
        ServiceLocator.get(AccountApi.class).verifyVerificationCode(currentPhoneView.getText()
                .toString(), "phoneVerify", s, new CheckVerifyCodeCallback(this, this, s));
    }

    public final void updateConfirmBtnState() {
        // Both a typed code and codeSent are required; the text stays white in either state.
        if (!StringUtils2.isEmpty(codeEdit.getText().toString()) && codeSent) {
            confirmButton.setEnabled(true);
            confirmButton.setBackgroundResource(com.fenrelor.syb.R.drawable.selector_default_app_style_btn_enabled);
            confirmButton.setTextColor(getResources().getColor(com.fenrelor.syb.R.color.white));
        } else {
            confirmButton.setEnabled(false);
            confirmButton.setBackgroundResource(com.fenrelor.syb.R.drawable.selector_default_green_btn_disabled);
            confirmButton.setTextColor(getResources().getColor(com.fenrelor.syb.R.color.white));
        }
    }

    public final void requestVerifyCode(String s) {
        UiUtils.showLoadingDefault(this);
        // The requestSeq value advances before each request is sent.
        ServiceLocator.get(AccountApi.class).requestVerifyCode(s, "phoneVerify", ++requestSeq,
                new ChangePhoneVerifyCallback(this,
                        this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume, not only at creation, shows the current AuthInfo phone each
        // time the screen returns.
        updateUserInfo();
    }

    private void updateUserInfo() {
        AuthInfo info = ServiceLocator.get(AccountApi.class).getAuthInfo();
        // A null AuthInfo leaves the view's text unchanged.
        if (info != null) {
            currentPhoneView.setText(info.getPhone());
        }
    }

    @Override
    public boolean needLogin() {
        return true;
    }
}
