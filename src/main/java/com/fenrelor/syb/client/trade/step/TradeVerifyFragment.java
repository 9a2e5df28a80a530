/*
 * Fragment that collects a verification code for the phone number stored in AccountApi's auth
 * info. onViewCreated wires the views and, when a phone is known, shows it masked and requests a
 * code at once. onClick sends the get-code button to requestVerifyCode and the confirm button to
 * verifyVerificationCode; both send the purpose "childUserTrade" to AccountApi with a callback
 * built from this fragment. phoneNumber, requestCount, countDownTimer and resultCode are shared
 * with those callbacks, and onDestroy reports the outcome to IVerifyCodeEvent listeners.
 */
package com.fenrelor.syb.client.trade.step;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.TextTitleBarFragment;
import com.fenrelor.syb.manager.event.IVerifyCodeEvent;
import com.fenrelor.syb.model.AuthInfo;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.widget.roundview.RoundTextView;

import unnamed.StringUtils2;
import unnamed.TitleBarConfig;
import unnamed.UiUtils;
import unnamed.TradeVerifyTextWatcher;
import unnamed.ShowVerifyToastRunnable;
import unnamed.VerifyCodeCallback3;
import unnamed.RequestCodeCallback;
import unnamed.AccountApi;
import unnamed.VerifyCodeTimer;
import unnamed.ServiceLocator;

public class TradeVerifyFragment extends TextTitleBarFragment
        implements View.OnClickListener {

    public TextView phoneNumberView;
    public EditText verificationCodeInput;
    public TextView getCodeButton;
    public RoundTextView confirmButton;

    public String phoneNumber;

    /**
     * Starts at -1, and onDestroy reports success only when it equals -123, so destroying the
     * fragment reports false unless a callback has changed it.
     */
    public int resultCode = -1;

    /**
     * Pre-incremented on each code request, so the first request sends 0, the second 1, and so on.
     */
    public int requestCount = -1;

    /**
     * Not created in this class; onDestroy cancels and clears it when present.
     */
    public VerifyCodeTimer countDownTimer;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_verify_code, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Runs on each destroy, after the timer is stopped, sending listeners one boolean result.
        EventCenter.notifyClients(IVerifyCodeEvent.class, "onVerifyResult",
                resultCode == -123);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        phoneNumberView = (TextView) view.findViewById(com.fenrelor.ttwj.R.id.phone_number);
        verificationCodeInput = (EditText) view.findViewById(R.id.verification_code);
        getCodeButton = (TextView) view.findViewById(R.id.get_code);
        confirmButton = (RoundTextView) view.findViewById(R.id.confirm_btn);
        TextView tradeNotification = (TextView) view.findViewById(R.id.trade_notification);
        tradeNotification.setText(Html.fromHtml(getString(R.string.trade_notification)));
        getCodeButton.setOnClickListener(this);
        confirmButton.getDelegate().setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        // The confirm button gets no click listener here, so tapping it does nothing until a
        // listener is set on it.
        confirmButton.setOnClickListener(null);
        verificationCodeInput.addTextChangedListener(new TradeVerifyTextWatcher(this));

        // When this returns true the method stops here, leaving phoneNumber null and requesting no
        // code.
        if (NavigationUtil.getInstance().checkBindPhoneAndGo(getActivity())) {
            return;
        }
        AuthInfo authInfo = ServiceLocator.get(AccountApi.class).getAuthInfo();
        if (null != authInfo && !StringUtils2.isEmpty(authInfo.getPhone())) {
            phoneNumber = authInfo.getPhone();
            phoneNumberView.setText(StringUtils2.maskPhone(phoneNumber));
            // performClick goes through onClick, so a code is requested as soon as the phone is
            // known; the posted runnable runs 200 ms later.
            getCodeButton.performClick();
            view.postDelayed(new ShowVerifyToastRunnable(this), 200);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.get_code) {
            // phoneNumber is still null here if onViewCreated found no phone.
            requestVerifyCode(phoneNumber);
        } else if (id == R.id.confirm_btn) {
            verifyVerificationCode(verificationCodeInput.getText().toString().trim());
        }
    }

    /**
     * The loading indicator is shown before the request, and the callback gets this fragment and
     * the activity captured at call time.
     */
    private void requestVerifyCode(String moblie) {
        Activity activity = this.getActivity();

        UiUtils.showLoadingDefault(activity);
        ServiceLocator.get(AccountApi.class)
                .requestVerifyCode(moblie, "childUserTrade",
                        ++requestCount, new RequestCodeCallback(this, activity));
    }

    private void verifyVerificationCode(String verificationCode) {
        // The input was trimmed in onClick, so a code of only spaces is rejected here without
        // showing the loading indicator.
        if (StringUtils2.isEmpty(verificationCode)) {
            return;
        }

        UiUtils.showLoadingDefault(getActivity());
        ServiceLocator.get(AccountApi.class)
                .verifyVerificationCode(phoneNumber, "childUserTrade",
                        verificationCode, new VerifyCodeCallback3(this, this));
    }

    @Override
    public void configTitleBar(TitleBarConfig config) {
        config.setTitle("提交确认");
        config.setTitleGravity(17);
    }

}
