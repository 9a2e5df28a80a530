/*
 * Shows the account login form. onCreate first caches the intent extras: a return flag, a target
 * method name with its parameters, and a cloud game id. It then inflates the layout, wires the
 * listeners and sets the login button state. onLoginClick passes the typed account and password to
 * AccountApi.login with a LoginResultCallback. Each time the screen is destroyed, it broadcasts
 * the current login state to IAuthEvent clients.
 */
package com.fenrelor.syb.client.myself;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarWithTStyleActivity;
import com.fenrelor.syb.manager.event.IAuthEvent;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.util.base.EventCenter;

import unnamed.PasswordTextWatcher;
import unnamed.LoginActivityClickListener;
import unnamed.ReportHelper;
import unnamed.LoginResultCallback;
import unnamed.StringUtils2;
import unnamed.TitleBarConfig;
import unnamed.UiUtils;
import unnamed.MenuEntry;
import unnamed.EventTracker;
import unnamed.LoginInputFocusListener;
import unnamed.LoginEditorActionListener;
import unnamed.AccountInputFocusListener;
import unnamed.AccountTextWatcher;
import unnamed.AccountApi;
import unnamed.ServiceLocator;
import unnamed.ResourceUtil;

/**
 * 登录
 */
public class LoginActivity extends TextTitleBarWithTStyleActivity {
    public EditText userAccountEdit,userPwdEdit;
    public Button loginButton;
    /**
     * Both come from the launching intent. methodParams stays null unless a methodParams bundle
     * with a non-null array was passed.
     */
    public String targetMethod;
    public Object[] methodParams;
    public boolean backToLastActivity;
    /**
     * Zero means no cloud game was passed. A non-zero value triggers the login-click tracking in
     * onCreate and is passed to registration.
     */
    public int gameyunId;

    /**
     * One listener is shared by the forget-password and login buttons.
     */
    public View.OnClickListener clickListener = new LoginActivityClickListener(this);

    private void initView() {

        findViewById(R.id.forget_pwd_btn).setOnClickListener(clickListener);

        loginButton = (Button) findViewById(R.id.login_btn);
        loginButton.setOnClickListener(clickListener);

        userAccountEdit = (EditText) findViewById(R.id.user_account_edit);
        userAccountEdit.setOnFocusChangeListener(new AccountInputFocusListener(this));

        userPwdEdit = (EditText) findViewById(R.id.user_pwd_edit);
        userPwdEdit.setOnFocusChangeListener(new LoginInputFocusListener(this));
        userPwdEdit.setOnEditorActionListener(new LoginEditorActionListener(this));
        //填充上次登录的账号
        String account = ServiceLocator.getService(AccountApi.class).getLastLoginAccount();
        // Prefills the last account and puts the cursor at its end; for example, "abc" sets the
        // selection to 3.
        if (!StringUtils2.isEmpty(account)) {
            userAccountEdit.setText(account);
            userAccountEdit.setSelection(account.length());
        }
        // The text watchers are added after the prefill, so setText does not fire them; the
        // updateLoginBtnState call in onCreate sets the initial button state instead.
        userAccountEdit.addTextChangedListener(new AccountTextWatcher(this));
        userPwdEdit.addTextChangedListener(new PasswordTextWatcher(this));
    }


    public final void onForgetPasswordClick() {
        NavigationUtil.getInstance().toForgetPassword(this, false);
        ReportHelper.logEvent("Login_Page", "Login_PasswordReset_Button_Click");
    }

    public final void onLoginClick() {
        UiUtils.showLoadingDefault(this);
        // Sends the field contents unchecked; updateLoginBtnState keeps the button disabled until
        // both fields have text.
        ServiceLocator.getService(AccountApi.class).login(userAccountEdit.getText().toString(), userPwdEdit.getText().toString(), new LoginResultCallback(this, this));

        ReportHelper.logEvent("Login_Page", "Login_Log_Click");
    }

    public final void updateLoginBtnState() {
        // Enabled only when both fields are non-empty; if either is empty, the button is disabled
        // and gets the disabled background.
        if (!StringUtils2.isEmpty(userAccountEdit.getText().toString()) &&
                !StringUtils2.isEmpty(userPwdEdit.getText().toString())) {

            loginButton.setEnabled(true);
            loginButton.setBackgroundResource(R.drawable.selector_default_app_style_btn_enabled);

        } else {
            loginButton.setEnabled(false);
            loginButton.setBackgroundResource(R.drawable.selector_default_green_btn_disabled);
        }
    }

    @Override
    public void configTitleBar(TitleBarConfig config) {
        config.setTitle("登录");
        config.setTitleGravity(Gravity.CENTER);
        config.setRightText("注册");
        config.setRightTextColor(ResourceUtil.getColor(R.color.gray_666666));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //缓存启动进登录页面时传递的参数
        backToLastActivity = getIntent().getBooleanExtra("backToLastActivity", false);
        // The extras are read before super.onCreate and the layout, so they are available before
        // initView runs.
        targetMethod = getIntent().getStringExtra("targetMethod");
        Bundle bundle = getIntent().getBundleExtra("methodParams");
        gameyunId = getIntent().getIntExtra("extra_gameyun_id", 0);

        if (bundle != null) {
            Object[] params = (Object[]) bundle.getSerializable("methodParams");
            if (params != null) {
                // Puts this activity in front of the passed parameters: [a, b] becomes [this, a,
                // b].
                methodParams = new Object[1 + params.length];
                methodParams[0] = this;
                System.arraycopy(params, 0, methodParams, 1, params.length);
            }
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initView();
        updateLoginBtnState();
        if (gameyunId != 0) {
            EventTracker.INSTANCE.trackGameLoginClick(String.valueOf(gameyunId), null, "Cloud_Login_Click");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sends the logged-in flag, computed as not guest, plus a second true argument to
        // IAuthEvent clients, whether or not a login happened.
        EventCenter.notifyClients(IAuthEvent.class, "onUserLoginStateChange",
                !ServiceLocator.getService(AccountApi.class).isGuest(), true);
    }

    @Override
    public void onMenuItemClick(int index, MenuEntry item, View itemView) {
        // Any menu item, here only the right-hand register text, opens registration and passes
        // gameyunId along.
        NavigationUtil.getInstance().toRegister(this,gameyunId);
    }

    @Override
    public void onNavIconClick() {
        super.onNavIconClick();
        ReportHelper.logEvent("Login_Page", "Login_Return_Click");
    }
}
