/*
 * Sets a payment password for a logged-in user; needLogin returns true. onCreate binds the
 * password field's watcher and the confirm listener. It then warns, through a dialog offering to
 * bind a phone, when the account has no phone on record. updateConfirmBtnState enables confirm
 * whenever the field holds text.
 */
package com.fenrelor.syb.client.myself;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;
import com.fenrelor.syb.model.AuthInfo;

import unnamed.StringUtils2;
import unnamed.PaymentPasswordWatcher;
import unnamed.PaymentPasswordConfirmListener;
import unnamed.BindPhoneClickListener2;
import unnamed.TitleBarConfig;
import unnamed.DialogBuilder3;
import unnamed.AccountApi;
import unnamed.ServiceLocator;

public class SetPaymentPasswordActivity extends TextTitleBarActivity{
    public EditText passwordEdit;
    public Button confirmButton;

    @Override
    public void configTitleBar(TitleBarConfig titleBarConfig) {
        titleBarConfig.setTitle("支付密码");
        titleBarConfig.setTitleGravity(Gravity.CENTER);
    }

    @Override
    public boolean needLogin() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_set_payment_password);
        confirmButton = (Button) findViewById(R.id.confirm_btn);
        passwordEdit = (EditText) findViewById(R.id.payment_pwd_edit);
        passwordEdit.addTextChangedListener(new PaymentPasswordWatcher(this));
        confirmButton.setOnClickListener(new PaymentPasswordConfirmListener(this));
        AuthInfo authInfo = ServiceLocator.getService(AccountApi.class).getAuthInfo();
        // Shows the warning only when auth info exists and its phone is empty; with null auth info
        // no dialog appears.
        if (authInfo != null && StringUtils2.isEmpty(authInfo.getPhone())) {
            // The title is null, and the "取消" button has no listener. "去绑定手机" is handled by
            // BindPhoneClickListener2, bound to this activity.
            DialogBuilder3.createDialog(this, null, "您还没有绑定手机\n可能导致无法找回支付密码", "取消", null, "去绑定手机", new BindPhoneClickListener2(this)).show();
        }
        // Sets the starting state, since the watcher only reacts to later edits; an empty field
        // leaves confirm disabled.
        updateConfirmBtnState();
    }

    public final void updateConfirmBtnState(){
        if (StringUtils2.isEmpty(passwordEdit.getText().toString())){
            confirmButton.setEnabled(false);
            confirmButton.setBackgroundResource(R.drawable.selector_default_green_btn_disabled);
            confirmButton.setTextColor(getResources().getColor(R.color.white));
        }else {
            confirmButton.setEnabled(true);
            confirmButton.setBackgroundResource(R.drawable.selector_default_app_style_btn_enabled);
            confirmButton.setTextColor(getResources().getColor(R.color.white));
        }
    }

}
