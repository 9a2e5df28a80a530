/*
 * Builds the username-and-password registration screen and sends the registration request.
 * initView wires text watchers, focus, check and click listeners; each listener is constructed
 * with this fragment so it can call back into it. initView also turns the two agreement phrases in
 * the tip text into spans. updateConfirmBtnState keeps the confirm button enabled only while both
 * fields hold text. doRegister wraps the register action in a join point for BusinessAspect's
 * around advice. doRegisterBody reaches onClickRegister only when the stored policy agreement is
 * present; that method validates the input and then calls AccountApi.register.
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
import unnamed.RegisterAccountClickListener;
import unnamed.RegisterEditorActionListener;
import unnamed.RegisterAccountCheckListener;
import unnamed.RegisterAccountAccountWatcher;
import unnamed.RegisterAccountPasswordWatcher;
import unnamed.ServiceAgreementSpan;
import unnamed.RegisterAgreementSpan;
import unnamed.RegisterFocusListener;
import unnamed.RegisterFocusChangeListener;
import unnamed.AccountApi;
import unnamed.RegisterResultCallback;
import unnamed.RegisterAspectCall;
import unnamed.ServiceLocator;
import unnamed.ReportHelper;

public class RegisterWithAccountFragment extends BaseFragment{

    /**
     * Built once by the static initializer and reused by every doRegister call when it creates its
     * JoinPoint.
     */
    public static JoinPoint.StaticPart doRegisterStaticPart = null;
    public EditText accountEdit;
    public EditText passwordEdit;
    public Button confirmButton;
    public CheckBox confirmCheckBox;
    /**
     * Filled in onCreate from the "extra_gameyun_id" argument, 0 when the key is absent.
     */
    public int gameyunId;
    public TextView userNameRegisterView;

    static {
        // Has to run before any doRegister call, because doRegister passes doRegisterStaticPart to
        // Factory.makeJP.
        initStaticParts();
    }

    public static void initStaticParts() {
        Factory factory;
        // The Factory lives only in a local, just long enough to build doRegister's signature (no
        // parameters, void return) and wrap it as a "method-execution" static join point.
        doRegisterStaticPart = (factory = new Factory("RegisterWithAccountFragment.java", RegisterWithAccountFragment.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("2", "doRegister", "com.fenrelor.syb.client.myself.RegisterWithAccountFragment", "", "", "", "void"),
                300);
    }

    public static RegisterWithAccountFragment newInstance() {
        RegisterWithAccountFragment fragment = new RegisterWithAccountFragment();
        return fragment;
    }


    /**
     * A single instance serves both confirmButton and userNameRegisterView. It is built as a field
     * initializer, so it already exists when initView attaches it.
     */
    public View.OnClickListener clickListener = new RegisterAccountClickListener(this);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_register_with_account, container, false);
        initView(view);
        // Sets the starting button state; text watchers only fire on later edits, so without this
        // call the button would keep the layout's default.
        updateConfirmBtnState();
        return view;
    }

    private void initView(View view) {
        confirmCheckBox = (CheckBox)view.findViewById(R.id.confirm_check);
        passwordEdit = (EditText) view.findViewById(R.id.new_pwd_edit);
        passwordEdit.setOnEditorActionListener(new RegisterEditorActionListener(this));
        confirmCheckBox.setOnCheckedChangeListener(new RegisterAccountCheckListener(this));
        accountEdit = (EditText)view.findViewById(R.id.user_account_edit);
        accountEdit.addTextChangedListener(new RegisterAccountAccountWatcher(this));
        passwordEdit.addTextChangedListener(new RegisterAccountPasswordWatcher(this));
        confirmButton = (Button) view.findViewById(R.id.confirm_btn);
        confirmButton.setOnClickListener(clickListener);
        TextView userAgreementBtn = (TextView) view.findViewById(R.id.user_agreement_btn);
        // Forces the agreement row visible whatever the layout declares.
        view.findViewById(R.id.agree_layout).setVisibility(View.VISIBLE);
        String agreement = getString(R.string.tip_user_register);
        SpannableStringBuilder span = new SpannableStringBuilder(agreement);
        //计算位置
        int serviceAgree_1 = agreement.indexOf("服务协议");
        // The end index is exclusive, so a phrase found at index 5 spans 5 to 9. tip_user_register
        // must contain the phrase; otherwise indexOf returns -1 and the range becomes -1 to 3.
        int serviceAgree_2 = serviceAgree_1 + "服务协议".length();

        // INCLUSIVE_INCLUSIVE only matters if text is inserted at a span edge, which this
        // read-only text never does.
        span.setSpan(new ServiceAgreementSpan(this), serviceAgree_1, serviceAgree_2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        int privacy_1 = agreement.indexOf("隐私政策");
        int privacy_2 = privacy_1 + "隐私政策".length();
        span.setSpan(new RegisterAgreementSpan(this), privacy_1, privacy_2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        userAgreementBtn.setText(span);
        // LinkMovementMethod routes touches on the text to clickable spans; without it the two
        // phrases would not respond to taps.
        userAgreementBtn.setMovementMethod(LinkMovementMethod.getInstance());
        userNameRegisterView = (TextView) view.findViewById(R.id.user_name_register);
        userNameRegisterView.setOnClickListener(clickListener);
        accountEdit.setOnFocusChangeListener(new RegisterFocusListener(this));
        passwordEdit.setOnFocusChangeListener(new RegisterFocusChangeListener(this));
    }

    /**
     * Logs the same event whether focus is gained or lost, since hasFocus is ignored.
     */
    public final void onUserAccountFocusChange(View v, boolean hasFocus) {
        ReportHelper.logEvent("UserName_Regist_Page", "UserName_Regist_Input_Number_Click");
    }

    public final void onUserPasswordFocusChange(View v, boolean hasFocus) {
        ReportHelper.logEvent("UserName_Regist_Page", "UserName_Regist_Set_Code_Click");
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        gameyunId = bundle.getInt("extra_gameyun_id",0);
    }

    /**
     * The password is checked before the username, so when both are invalid only the password
     * toast shows. The button-click event is logged on every path, including the two early
     * returns.
     */
    private void onClickRegister() {
        if(!InputValidator.isValidPassword(passwordEdit.getText().toString())){
            Toast.makeText(getContext(), "请输入6-16位登录密码", Toast.LENGTH_SHORT).show();
            ReportHelper.logEvent("UserName_Regist_Page", "UserName_Regist_Regist_Button_Click");
            return;
        }
        if(! InputValidator.isValidUsername(accountEdit.getText().toString())){
            Toast.makeText(getContext(), "请输入4-16位，字母开头的用户名",Toast.LENGTH_SHORT).show();
            ReportHelper.logEvent("UserName_Regist_Page", "UserName_Regist_Regist_Button_Click");
            return;
        }
        // The code is empty because account registration sends no verification code.
        register(accountEdit.getText().toString(), passwordEdit.getText().toString(),"");
        ReportHelper.logEvent("UserName_Regist_Page", "UserName_Regist_Regist_Button_Click");
    }

    private void register(String username, String password, String code) {
        UiUtils.showLoadingDefault(getContext());
        AccountApi accountService = ServiceLocator.getService(AccountApi.class);
        // Type 1 marks account registration; RegisterWithPhoneFragment sends type 2. The callback
        // receives this fragment twice.
        accountService.register(1, username, password, code, new RegisterResultCallback(this, this));
    }

    /**
     * Looks only at the two fields; the agreement checkbox plays no part here. The text color is
     * white in both branches, so only the enabled flag and the background change.
     */
    public final void updateConfirmBtnState(){
        if (StringUtils2.isEmpty(accountEdit.getText().toString())
                || StringUtils2.isEmpty(passwordEdit.getText().toString())){
            confirmButton.setEnabled(false);
            confirmButton.setBackgroundResource(R.drawable.selector_default_green_btn_disabled);
            confirmButton.setTextColor(getResources().getColor(R.color.white));
        }else {
            confirmButton.setEnabled(true);
            confirmButton.setBackgroundResource(R.drawable.selector_default_app_style_btn_enabled);
            confirmButton.setTextColor(getResources().getColor(R.color.white));
        }
    }

    // Runs the registration through the aspect's around advice
    public final void doRegister() {
        try {
            JoinPoint joinPoint = Factory.makeJP(doRegisterStaticPart, this, this);
            BusinessAspect aspect = BusinessAspect.aspectOf();
            // The fragment and join point are packed in the same order as doRegisterBody's
            // parameters.
            Object[] args = {this, joinPoint};
            aspect.aroundJoinPoint(new RegisterAspectCall(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // sneakyThrow is declared to return RuntimeException only so that this throw statement
            // compiles. It never returns, so any throwable from the advice propagates unchanged,
            // checked or not.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The agreement the launcher's 同意 records is read on every call. Without it the
     * click does nothing: no toast and no log event.
     */
    public static final void doRegisterBody(RegisterWithAccountFragment fragment, JoinPoint joinPoint) {
        boolean hasAgreeWithProtocol = unnamed.CouponTimeStore.hasAgreedPolicy();
        if (hasAgreeWithProtocol) {
            fragment.onClickRegister();
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erases to Throwable, so the original object is thrown without
        // any wrapping.
        throw (T) thrown;
    }
}
