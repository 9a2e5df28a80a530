/*
 * Builds the phone-number registration screen, including its verification-code field and send-code
 * button. It inflates a shared layout and relabels it in code: the password hint and the confirm
 * text. The confirm button, the send-code button and the user-name view all share clickListener.
 * updateConfirmBtnState enables confirm only when the number, password and code fields hold text
 * and agreementChecked is true. requestVerifyCode and register both show a loading indicator
 * before calling AccountApi. doRegister passes through BusinessAspect's advice, and doRegisterBody
 * reaches onClickRegister only when the stored policy agreement is present. onDestroy cancels any
 * running countdown timer.
 */
package com.fenrelor.syb.client.myself;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.BaseFragment;

import org.aspectj.lang.JoinPoint;
import unnamed.BusinessAspect;
import org.aspectj.runtime.reflect.Factory;
import unnamed.ResourceUtil;
import unnamed.StringUtils2;
import unnamed.InputValidator;
import unnamed.UiUtils;
import unnamed.ReportHelper;
import unnamed.AccountApi;
import unnamed.RegisterPhoneCallback;
import unnamed.RegisterPhoneCallback2;
import unnamed.RegisterClickListener;
import unnamed.PhoneRegisterEditorListener;
import unnamed.PasswordFocusListener;
import unnamed.PhoneCheckChangeListener;
import unnamed.PhoneAccountFocusListener;
import unnamed.RegisterPhoneAccountWatcher;
import unnamed.RegisterPhonePasswordWatcher;
import unnamed.RegisterPhoneVerifyCodeWatcher;
import unnamed.RegisterAgreementSpan2;
import unnamed.RegisterAgreementSpan3;
import unnamed.RegisterJoinPoint;
import unnamed.VerifyCodeTimer;
import unnamed.ServiceLocator;

public class RegisterWithPhoneFragment extends BaseFragment{

    public static JoinPoint.StaticPart doRegisterStaticPart = null;
    public EditText accountEdit;
    public EditText passwordEdit;
    public EditText verifyCodeEdit;
    public Button confirmButton;
    public CheckBox confirmCheckBox;
    /**
     * Starts false, so the button stays disabled until something sets this true, even with all
     * three fields filled.
     */
    public boolean agreementChecked = false;
    public int gameyunId;
    public TextView userNameRegisterView;
    /**
     * Cancelled and cleared in onDestroy; null until something outside initView assigns it.
     */
    public VerifyCodeTimer countDownTimer;
    public TextView sendCodeButton;

    static {
        initStaticParts();
    }

    public static void initStaticParts() {
        Factory factory;
        // Same construction as the account fragment, describing this class's doRegister as a
        // "method-execution" join point.
        doRegisterStaticPart = (factory = new Factory("RegisterWithPhoneFragment.java", RegisterWithPhoneFragment.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("2", "doRegister", "com.fenrelor.syb.client.myself.RegisterWithPhoneFragment", "", "", "", "void"),
                388);
    }

    public static RegisterWithPhoneFragment newInstance() {
        RegisterWithPhoneFragment fragment = new RegisterWithPhoneFragment();
        return fragment;
    }


    public View.OnClickListener clickListener = new RegisterClickListener(this);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is shared with the password-reset screen, so initView below overrides the
        // hint and button text that registration needs.
        View view = inflater.inflate(R.layout.activity_forget_password, container, false);
        initView(view);
        updateConfirmBtnState();
        return view;
    }

    private void initView(View view) {
        confirmCheckBox = (CheckBox)view.findViewById(R.id.confirm_check);
        passwordEdit = (EditText) view.findViewById(R.id.new_pwd_edit);
        // The hint matches the toast onClickRegister shows on an invalid password.
        passwordEdit.setHint("请输入6-16位登录密码");

        passwordEdit.setOnEditorActionListener(new PhoneRegisterEditorListener(this));
        passwordEdit.setOnFocusChangeListener(new PasswordFocusListener(this));
        confirmCheckBox.setOnCheckedChangeListener(new PhoneCheckChangeListener(this));
        accountEdit = (EditText)view.findViewById(R.id.user_account_edit);
        // This id and the send-code button's id come from com.fenrelor.ttwj.R, not the imported R.
        // Both must resolve to views in the inflated layout, or findViewById returns null and the
        // next calls fail.
        verifyCodeEdit = (EditText)view.findViewById(com.fenrelor.ttwj.R.id.user_verificationcode_edit);
        accountEdit.setOnFocusChangeListener(new PhoneAccountFocusListener(this));
        accountEdit.addTextChangedListener(new RegisterPhoneAccountWatcher(this));
        passwordEdit.addTextChangedListener(new RegisterPhonePasswordWatcher(this));
        verifyCodeEdit.addTextChangedListener(new RegisterPhoneVerifyCodeWatcher(this));
        confirmButton = (Button) view.findViewById(R.id.confirm_btn);
        confirmButton.setOnClickListener(clickListener);
        confirmButton.setText("立即注册");
        sendCodeButton = (TextView)view.findViewById(com.fenrelor.ttwj.R.id.get_verificationcode_btn);
        // Shares clickListener with the confirm button, so that listener has to tell the two views
        // apart.
        sendCodeButton.setOnClickListener(clickListener);
        TextView userAgreementBtn = (TextView) view.findViewById(R.id.user_agreement_btn);
        view.findViewById(R.id.agree_layout).setVisibility(View.VISIBLE);
        String agreement = getString(R.string.tip_user_register);
        SpannableStringBuilder span = new SpannableStringBuilder(agreement);
        //计算位置
        int serviceAgree_1 = agreement.indexOf("服务协议");
        int serviceAgree_2 = serviceAgree_1 + "服务协议".length();

        span.setSpan(new RegisterAgreementSpan2(this), serviceAgree_1, serviceAgree_2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        int privacy_1 = agreement.indexOf("隐私政策");
        int privacy_2 = privacy_1 + "隐私政策".length();
        span.setSpan(new RegisterAgreementSpan3(this), privacy_1, privacy_2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        userAgreementBtn.setText(span);
        userAgreementBtn.setMovementMethod(LinkMovementMethod.getInstance());
        userNameRegisterView = (TextView) view.findViewById(R.id.user_name_register);
        userNameRegisterView.setOnClickListener(clickListener);
    }

    /**
     * Only logs the event; sending the code happens through requestVerifyCode.
     */
    public final void onSendCodeClick(){
        ReportHelper.logEvent("MobilePhone_Regist_Page", "MobilePhone_Regist_Send_VerifyCode_Click");
    }

    public final void onUserAccountFocusChange(View v, boolean hasFocus) {
        ReportHelper.logEvent("MobilePhone_Regist_Page", "MobilePhone_Regist_Input_Number_Click");
    }

    public final void onUserPasswordFocusChange(View v, boolean hasFocus) {
        ReportHelper.logEvent("MobilePhone_Regist_Page", "MobilePhone_Regist_Set_Code_Click");
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Bundle.getInt without a default returns 0 when the key is missing, the same result as
        // the account fragment's explicit 0.
        gameyunId = bundle.getInt("extra_gameyun_id");
    }

    /**
     * Only the password is validated here; the number and code are sent as typed. The click event
     * is logged on both paths.
     */
    private void onClickRegister() {
        if(!InputValidator.isValidPassword(passwordEdit.getText().toString())){
            Toast.makeText(getContext(), "请输入6-16位登录密码", Toast.LENGTH_SHORT).show();
            ReportHelper.logEvent("MobilePhone_Regist_Page", "MobilePhone_Regist_Regist_Button_Click");
            return;
        }
        // The phone number entered in accountEdit is passed as the username, along with the typed
        // code.
        register(accountEdit.getText().toString(), passwordEdit.getText().toString(),verifyCodeEdit.getText().toString());
        ReportHelper.logEvent("MobilePhone_Regist_Page", "MobilePhone_Regist_Regist_Button_Click");
    }

    private void register(String username, String password, String code) {
        UiUtils.showLoadingDefault(getContext());
        AccountApi accountService = ServiceLocator.getService(AccountApi.class);
        // Type 2 marks phone registration, as opposed to type 1 in the account fragment.
        accountService.register(2, username, password, code, new RegisterPhoneCallback2(this, this));
    }

    /**
     * Starts at -1, so the pre-increment gives 0 to the first request, 1 to the second, and so on.
     */
    public int requestSequence = -1;
    public final void requestVerifyCode(String number) {
        UiUtils.showLoadingDefault(getContext());
        AccountApi accountService = ServiceLocator.getService(AccountApi.class);
        // "register" tells the service which flow the code is for; the reset-phone screen sends
        // "bindingPhone".
        accountService.requestVerifyCode(number, "register", ++requestSequence, new RegisterPhoneCallback(this, this));
    }
    /**
     * All four conditions must pass: for example, every field filled but agreementChecked still
     * false leaves the button disabled.
     */
    public final void updateConfirmBtnState(){
        if (StringUtils2.isEmpty(accountEdit.getText().toString())
                || StringUtils2.isEmpty(passwordEdit.getText().toString())
                || StringUtils2.isEmpty(verifyCodeEdit.getText().toString()) || !agreementChecked){
            confirmButton.setEnabled(false);
            confirmButton.setBackgroundResource(R.drawable.selector_default_green_btn_disabled);
            confirmButton.setTextColor(getResources().getColor(R.color.white));
        }else {
            confirmButton.setEnabled(true);
            confirmButton.setBackgroundResource(R.drawable.selector_default_app_style_btn_enabled);
            confirmButton.setTextColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a timer that never started. Clearing the field afterwards means
        // the timer is not cancelled twice.
        if (countDownTimer != null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    // Runs the registration through the aspect's around advice
    public final void doRegister() {
        try {
            JoinPoint joinPoint = Factory.makeJP(doRegisterStaticPart, this, this);
            BusinessAspect aspect = BusinessAspect.aspectOf();
            Object[] args = {this, joinPoint};
            aspect.aroundJoinPoint(new RegisterJoinPoint(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Reads the agreement the launcher's 同意 records on each call. Without it the click
     * is silently ignored.
     */
    public static final void doRegisterBody(RegisterWithPhoneFragment fragment, JoinPoint joinPoint) {
        boolean hasAgreeWithProtocol = unnamed.CouponTimeStore.hasAgreedPolicy();
        if (hasAgreeWithProtocol) {
            fragment.onClickRegister();
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
