/*
 * Lets a logged-in user bind a phone number by entering the number, requesting a verification code
 * and confirming. Both buttons share clickListener, and text watchers built with this activity are
 * attached to both fields. updateConfirmBtnState enables confirm only when both fields are
 * non-empty and codeSent is true. requestVerifyCode and bindPhone show a loading indicator and
 * hand the work to AccountApi with callbacks holding this activity. Any timer is cancelled on
 * destroy.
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

import unnamed.AccountApi;
import unnamed.BindPhoneCallback;
import unnamed.BindPhoneClickListener3;
import unnamed.CodeTextWatcher;
import unnamed.PhoneTextWatcher;
import unnamed.ServiceLocator;
import unnamed.StringUtils2;
import unnamed.TitleBarConfig;
import unnamed.UiUtils;
import unnamed.VerifyCodeCallback;
import unnamed.VerifyCodeTimer;

public class BindUserPhoneActivity extends TextTitleBarActivity {

    public EditText phoneEdit;
    public EditText codeEdit;
    public Button confirmButton;
    public TextView getCodeButton;
    public View.OnClickListener clickListener;
    /**
     * Gates the confirm button. It starts false, and this class only reads it.
     */
    public boolean codeSent;
    /**
     * This stays null unless it is assigned through the public field. onDestroy cancels and clears
     * it.
     */
    public VerifyCodeTimer timer;
    /**
     * Starts at -1. requestVerifyCode pre-increments it, so the first request sends 0, the second
     * 1, and so on.
     */
    public int requestSeq;

    public BindUserPhoneActivity() {
        codeSent = false;
        requestSeq = -1;
        // The same listener instance is set on the confirm and get-code buttons in initView.
        clickListener = new BindPhoneClickListener3(this);
    }

    private void initView() {
        phoneEdit = (EditText) findViewById(R.id.user_phone_number_edit);
        // The ids for the code field and the get-code button come from com.fenrelor.ttwj.R, not
        // this package's R.
        codeEdit = (EditText) findViewById(com.fenrelor.ttwj.R.id.user_verificationcode_edit);
        phoneEdit.addTextChangedListener(new PhoneTextWatcher(this));
        codeEdit.addTextChangedListener(new CodeTextWatcher(this));
        confirmButton = (Button) findViewById(R.id.confirm_btn);
        confirmButton.setOnClickListener(clickListener);
        getCodeButton = (TextView) findViewById(com.fenrelor.ttwj.R.id.get_verificationcode_btn);
        getCodeButton.setOnClickListener(clickListener);
    }

    public final void bindPhone(String s, String s1) {
        UiUtils.showLoadingDefault(this);
        ServiceLocator.get(AccountApi.class).bindPhone(s, s1,
                new BindPhoneCallback(this, this));
    }

    public final void requestVerifyCode(String s) {
        UiUtils.showLoadingDefault(this);
        // The purpose string bindingPhone tags this code request; requestSeq advances before it is
        // sent.
        ServiceLocator.get(AccountApi.class).requestVerifyCode(s, "bindingPhone", ++requestSeq,
                new VerifyCodeCallback(this, this));
    }

    public final void updateConfirmBtnState() {

        // The button is enabled only if all three conditions hold. In both states the text stays
        // white, and only the enabled flag and the background change.
        if (!StringUtils2.isEmpty(phoneEdit.getText().toString())
                && !StringUtils2.isEmpty(codeEdit.getText().toString())
                && codeSent) {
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
        titleBarConfig.setTitle("绑定手机");
        titleBarConfig.setTitleGravity(Gravity.CENTER);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_user_phone);
        initView();
        updateConfirmBtnState();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is cancelled and nulled so it does not keep running after the activity is
        // gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public boolean needLogin() {
        return true;
    }
}
