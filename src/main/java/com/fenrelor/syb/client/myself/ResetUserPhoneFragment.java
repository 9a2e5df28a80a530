/*
 * Changes or removes the phone bound to the signed-in account. A verification code arrives through
 * the "extra_key_vcode" argument and is sent with both unbindPhone and bindPhone. initView shows
 * the current phone and keeps the user name from AccountApi's AuthInfo. onClick dispatches on view
 * id: unbinding opens a three-button confirmation dialog; sending a code needs a non-empty new
 * number; confirming binds the new number with the newly received code. The confirm button enables
 * only after a code has been requested and both fields hold text.
 */
package com.fenrelor.syb.client.myself;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrelor.syb.app.toolbar.fragment.BaseToolbarFragment;
import com.fenrelor.syb.model.AuthInfo;
import com.fenrelor.ttwj.R;

import unnamed.ResetPhoneVerifyCodeWatcher;
import unnamed.ResetPhoneNumberWatcher;
import unnamed.ResetPhoneTitleBarAction;
import unnamed.ResetPhoneCallback;
import unnamed.ResetPhoneCallback2;
import unnamed.ResetPhoneCallback3;
import unnamed.ResetPhoneClickListener;
import unnamed.UnbindPhoneClickListener;
import unnamed.ResetPhoneDialogListener;
import unnamed.StringUtils2;
import unnamed.TitleBarConfig;
import unnamed.UiUtils;
import unnamed.DialogBuilder3;
import unnamed.AccountApi;
import unnamed.VerifyCodeTimer;
import unnamed.ServiceLocator;

public class ResetUserPhoneFragment extends BaseToolbarFragment<TitleBarConfig> implements View.OnClickListener{

    public TextView currentPhoneView;
    public EditText verifyCodeEdit;
    public EditText newPhoneEdit;
    public Button confirmButton;
    public TextView sendCodeButton;
    public VerifyCodeTimer countDownTimer;

    public String userName;
    /**
     * Null until onViewCreated reads it, which is after onCreateView and initView have run; only
     * later clicks use it.
     */
    public String verifyCode;

    @Override
    public void configTitleBar(TitleBarConfig titleBarConfig) {
        titleBarConfig.setTitle("更改绑定手机");
        titleBarConfig.setTitleGravity(Gravity.CENTER);
        titleBarConfig.setLeftAction(new ResetPhoneTitleBarAction(this));
    }


    /**
     * The code is stored under "extra_key_vcode", the key onViewCreated reads back.
     */
    public static ResetUserPhoneFragment newInstance( String verifyCode) {
        ResetUserPhoneFragment fragment = new ResetUserPhoneFragment();
        Bundle args = new Bundle();
        args.putString("extra_key_vcode", verifyCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public TitleBarConfig createToolBar(FragmentActivity activity) {
        return new TitleBarConfig(activity);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // onViewCreated runs after onCreateView, so this value is not yet available while initView
        // runs.
        verifyCode = bundle.getString("extra_key_vcode");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(com.fenrelor.syb.R.layout.fragment_reset_user_phone, container, false);
        initView(view);
        return view;
    }

    public boolean codeRequested = false;
    private void initView(View view) {
        verifyCodeEdit = (EditText) view.findViewById(R.id.user_verificationcode_edit);
        verifyCodeEdit.addTextChangedListener(new ResetPhoneVerifyCodeWatcher(this));
        newPhoneEdit = (EditText)view.findViewById(com.fenrelor.syb.R.id.new_user_phone);
        newPhoneEdit.addTextChangedListener(new ResetPhoneNumberWatcher(this));
        confirmButton = (Button) view.findViewById(com.fenrelor.syb.R.id.confirm_btn);
        confirmButton.setOnClickListener(this);
        sendCodeButton = (TextView) view.findViewById(R.id.get_verificationcode_btn);
        sendCodeButton.setOnClickListener(this);

        // getAuthInfo must not return null here, because authInfo is dereferenced directly.
        AuthInfo authInfo = ServiceLocator.getService(AccountApi.class).getAuthInfo();
        currentPhoneView = (TextView) view.findViewById(com.fenrelor.syb.R.id.user_current_phone);
        currentPhoneView.setText(authInfo.getPhone());
        userName = authInfo.getUserName();

        View btnUnbind = view.findViewById(com.fenrelor.syb.R.id.btn_unbind_phone);
        btnUnbind.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case com.fenrelor.syb.R.id.btn_unbind_phone:
                // The user name is appended straight after the warning text with no separator.
                String content = "解除绑定后将无法使用手机号码登录，容易导致账号丢失。务必记住你的登录账号" + userName;
                // Cancel, unbind and copy-account each get their own listener bound to this
                // fragment; the dialog also uses the custom unbind layout.
                DialogBuilder3.create(getActivity(), (CharSequence) "解除绑定", (CharSequence) content)
                        .setNegativeButton("取消", new ResetPhoneDialogListener(this))
                        .setPositiveButton("解除绑定", new UnbindPhoneClickListener(this))
                        .setView(getUnbindDialogLayout())
                        .setNeutralButton("复制账号", new ResetPhoneClickListener(this))
                        .show();
                break;

            case com.fenrelor.syb.R.id.confirm_btn:
                bindPhone(newPhoneEdit.getText().toString(), verifyCodeEdit.getText().toString());
                break;
            case R.id.get_verificationcode_btn:
                // With an empty number the method returns before codeRequested is set, so the
                // confirm button stays disabled.
                if (StringUtils2.isEmpty(newPhoneEdit.getText().toString())){
                    Toast.makeText(getActivity(), "请先输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Set before the request is sent, so confirm can enable as soon as the code and
                // new number are both typed.
                codeRequested = true;
                updateConfirmBtnState();
                requestVerifyCode(newPhoneEdit.getText().toString());
                break;
        }
    }

    private int getUnbindDialogLayout() {
        return com.fenrelor.syb.R.layout.dialog_new_alert_unbind;
    }

    public final void unbindPhone(){
        UiUtils.showLoadingDefault(getActivity());
        AccountApi accountService = ServiceLocator.getService(AccountApi.class);
        accountService.unbindPhone(verifyCode, new ResetPhoneCallback(this, this));
    }

    /**
     * Starts at -1, so the first code request carries 0.
     */
    public int requestSequence = -1;
    private void requestVerifyCode(String number) {
        UiUtils.showLoadingDefault(getActivity());
        AccountApi accountService = ServiceLocator.getService(AccountApi.class);
        accountService.requestVerifyCode(number, "bindingPhone", ++requestSequence, new ResetPhoneCallback3(this, this));
    }

    private void bindPhone(String phone, String vcode) {
        UiUtils.showLoadingDefault(getActivity());
        AccountApi accountService = ServiceLocator.getService(AccountApi.class);
        // Sends the new number, the code just received for it, and the code passed in through
        // arguments.
        accountService.bindPhone(phone, vcode, verifyCode, new ResetPhoneCallback2(this, this));
    }


    /**
     * Unlike the registration screens, the text color changes too: d_gray_1_30 when disabled,
     * d_gray_1 when enabled.
     */
    public final void updateConfirmBtnState(){
        if (StringUtils2.isEmpty(verifyCodeEdit.getText().toString())
                || StringUtils2.isEmpty(newPhoneEdit.getText().toString()) || !codeRequested){
            confirmButton.setEnabled(false);
            confirmButton.setBackgroundResource(com.fenrelor.syb.R.drawable.selector_default_green_btn_disabled);
            confirmButton.setTextColor(getResources().getColor(com.fenrelor.syb.R.color.d_gray_1_30));
        }else {
            confirmButton.setEnabled(true);
            confirmButton.setBackgroundResource(com.fenrelor.syb.R.drawable.selector_default_app_style_btn_enabled);
            confirmButton.setTextColor(getResources().getColor(com.fenrelor.syb.R.color.d_gray_1));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a countdown still running after the fragment is destroyed; the null check covers a
        // timer that never started.
        if (countDownTimer != null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
