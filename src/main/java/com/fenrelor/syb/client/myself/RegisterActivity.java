/*
 * Hosts the phone and username registration forms as two fragments in one container and switches
 * between them with hide and show, so each form keeps its input. The title-bar button and the
 * helper method changerRegisterContent each flip the visible form and update the title and button
 * text. The game id from the launching intent is passed to both forms, and leaving the screen
 * while no longer a guest broadcasts a login-state change.
 */
package com.fenrelor.syb.client.myself;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarWithTStyleActivity;
import com.fenrelor.syb.manager.event.IAuthEvent;
import com.fenrelor.syb.util.base.EventCenter;

import unnamed.AccountApi;
import unnamed.MenuEntry;
import unnamed.PageTracker;
import unnamed.ServiceLocator;
import unnamed.TitleBarConfig;

/**
 * Description: 手机注册界面
 */

public class RegisterActivity extends TextTitleBarWithTStyleActivity {

    /**
     * Tracks which of the two fragments is visible; the toggle methods compare it by identity
     * against the two fragment fields.
     */
    public Fragment currentFragment;
    public RegisterWithPhoneFragment phoneRegisterFragment;
    public RegisterWithAccountFragment accountRegisterFragment;
    public int gameyunId;

    @Override
    public void configTitleBar(TitleBarConfig titleBarConfig) {
        titleBarConfig.setTitle("手机号注册");
        titleBarConfig.setTitleGravity(Gravity.CENTER);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Defaults to 0 when the intent has no game id.
        gameyunId = getIntent().getIntExtra("extra_gameyun_id", 0);
        initFragment();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!ServiceLocator.get(AccountApi.class).isGuest()){
            EventCenter.notifyClients(IAuthEvent.class, "onUserLoginStateChange", true, true);
        }
    }

    /**
     * After recreation, fragments restored under their tags are reused instead of being added a
     * second time. If either tag is missing, two new fragments are created and added, both sharing
     * one Bundle with the game id. The phone form is always shown first.
     */
    private void initFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        phoneRegisterFragment = (RegisterWithPhoneFragment) fragmentManager.findFragmentByTag("register_phone");
        accountRegisterFragment = (RegisterWithAccountFragment) fragmentManager.findFragmentByTag("register_account");
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (phoneRegisterFragment == null || accountRegisterFragment == null) {
            phoneRegisterFragment = RegisterWithPhoneFragment.newInstance();
            accountRegisterFragment = RegisterWithAccountFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putInt("extra_gameyun_id", gameyunId);
            phoneRegisterFragment.setArguments(bundle);
            accountRegisterFragment.setArguments(bundle);
            transaction.add(R.id.register_content, phoneRegisterFragment, "register_phone");
            transaction.add(R.id.register_content, accountRegisterFragment, "register_account");
        }
        transaction.hide(accountRegisterFragment);
        transaction.show(phoneRegisterFragment);
        currentFragment = phoneRegisterFragment;
        transaction.commit();
    }

    @Override
    public void onMenuItemClick(int index, MenuEntry menuEntry, View v) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (currentFragment == phoneRegisterFragment) {
            transaction.hide(phoneRegisterFragment);
            transaction.show(accountRegisterFragment);
            currentFragment = accountRegisterFragment;
            setRightButtonText("手机号注册");
            setTitle("用户名注册");
        } else {
            transaction.hide(accountRegisterFragment);
            transaction.show(phoneRegisterFragment);
            currentFragment = phoneRegisterFragment;
            setRightButtonText("用户名注册");
            setTitle("手机号注册");
        }

        transaction.commit();
    }

    /**
     * The mark names the form being left: "register_with_phone" switches to the username form and
     * "register_with_account" to the phone form. Any other mark commits an empty transaction, and
     * a null mark throws NullPointerException.
     */
    public void changerRegisterContent(String mark){
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if(mark.equals("register_with_phone")) {
            transaction.hide(phoneRegisterFragment);
            transaction.show(accountRegisterFragment);
            currentFragment = accountRegisterFragment;
            setRightButtonText("手机号注册");
            setTitle("用户名注册");
        }else if (mark.equals("register_with_account")){
            transaction.hide(accountRegisterFragment);
            transaction.show(phoneRegisterFragment);
            currentFragment = phoneRegisterFragment;
            setRightButtonText("用户名注册");
            setTitle("手机号注册");
        }
        transaction.commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        PageTracker.onPageEnter(this, "RegisterActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        PageTracker.onPageExit(this, "RegisterActivity");
    }
}
