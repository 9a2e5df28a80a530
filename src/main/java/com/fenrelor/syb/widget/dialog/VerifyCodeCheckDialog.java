/*
 * Asks the user to enter a verification code sent to the phone number on the current account.
 * onViewCreated reads the phone from the AccountApi auth info, shows it masked, and requests a
 * first code. It also wires the send, confirm and cancel buttons to listener objects that receive
 * this dialog. With no auth info or an empty phone, it shows a toast and dismisses. The title,
 * session token and confirm listener are set through setters before the view is created. Each
 * request increments sendCount.
 */
package com.fenrelor.syb.widget.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.AuthInfo;

import unnamed.AccountApi;
import unnamed.DismissOnClickListener2;
import unnamed.SendCodeClickListener;
import unnamed.ServiceLocator;
import unnamed.StringUtils2;
import unnamed.UiUtils;
import unnamed.VerifyCodeCallback;
import unnamed.VerifyCodeClickListener;
import unnamed.VerifyCountDownTimer;

public class VerifyCodeCheckDialog extends BaseDialogFragment {
    public String dialogTitle;
    public String sessionToken;
    public VerifyCodeConfirmListener confirmListener;
    public CountDownTimer countDownTimer;
    public TextView codeButton;
    /**
     * Starts at -1, so the first request sends 0 and each later one sends the next number.
     */
    public int sendCount = -1;//获取验证码次数

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title style is applied in onCreate, before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.TTNoTitleDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_verify_code, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is created in onViewCreated; cancelling it here stops ticks after the fragment
        // is gone.
        countDownTimer.cancel();
    }

    @Override
    public void onStart() {
        super.onStart();
        //覆盖默认的宽与高 WRAP_CONTENT
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Only the width is forced to the screen width; the window keeps its height.
            dialog.getWindow().setLayout(dm.widthPixels, dialog.getWindow().getAttributes().height);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView dialogTitleText = view.findViewById(skin.support.R.id.title);
        dialogTitleText.setText(dialogTitle);
        EditText user_current_phone = view.findViewById(R.id.user_current_phone);
        codeButton = view.findViewById(com.fenrelor.ttwj.R.id.get_verificationcode_btn);
        TextView confirmBtn = view.findViewById(R.id.confirm_btn);
        TextView cancelBtn = view.findViewById(R.id.cancel_btn);
        EditText inputeCodeEdt = view.findViewById(com.fenrelor.ttwj.R.id.user_verificationcode_edit);
        UiUtils.showKeyboard(getContext(),inputeCodeEdt);

        // Runs 60 seconds with a tick every second. It is created here but not started in this
        // method.
        countDownTimer = new VerifyCountDownTimer(this,60*1000,1000);

        AuthInfo authInfo = ServiceLocator.getService(AccountApi.class).getAuthInfo();
        if(authInfo != null) {
            final String phone = authInfo.getPhone();
            if (!StringUtils2.isEmpty(phone)) {
                // Masks eleven contiguous digits as the first three, five asterisks, then the last
                // three, so "12345678901" becomes "123*****901"; numbers of other shapes are shown
                // unchanged.
                user_current_phone.setText(phone.replaceAll("(\\d{3})\\d{5}(\\d{3})", "$1*****$2"));
                // The first request goes out as soon as the view exists, without a tap on the send
                // button.
                sendVerifyCode(phone, sessionToken); // 进入初次获取验证码
                codeButton.setOnClickListener(new SendCodeClickListener(this,phone));
                confirmBtn.setOnClickListener(new VerifyCodeClickListener(this,inputeCodeEdt));
                cancelBtn.setOnClickListener(new DismissOnClickListener2(this));
            } else {
                UiUtils.showToast(getContext(), "未绑定手机");
                this.dismiss();
            }
        }else {
            UiUtils.showToast(getContext(), "未登录");
            this.dismiss();
        }
    }

    public final void sendVerifyCode(final String phone, String sessionToken) {
        // With an empty token no request is made and sendCount is not incremented.
        if (TextUtils.isEmpty(sessionToken)) {
            return;
        }
        sendCount++;
        //进行获取验证码
        ServiceLocator.getService(AccountApi.class).requestVerifyCode(phone, sessionToken, sendCount, new VerifyCodeCallback(this, this));
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public void setDialogTitle(String dialogTitle) {
        this.dialogTitle = dialogTitle;
    }

    public void setConfirmListener(VerifyCodeConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * onConfirm receives the dialog and the entered code.
     */
    public interface VerifyCodeConfirmListener {
        void onConfirm(DialogInterface dialog, String code);
    }
}
