/*
 * Gates app start on policy consent. If consent is already recorded, it initializes the main
 * process, opens the splash screen and closes itself. Otherwise it shows a dialog that cannot be
 * dismissed, whose two bracketed titles are clickable spans, and it leaves the agree and disagree
 * outcomes to their listeners.
 */
package com.fenrelor.syb.client.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableStringBuilder;

import com.fenrelor.syb.app.App;
import com.fenrelor.syb.util.NavigationUtil;

import unnamed.AgreementSpan;
import unnamed.AgreementSpan2;
import unnamed.CouponTimeStore;
import unnamed.DialogHelper;
import unnamed.DisagreeClickListener;
import unnamed.LogoutDialogClickListener;

public class BlankActivity extends AppCompatActivity {

    public String tag = BlankActivity.class.getSimpleName();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showAgreementDialog();
    }

    public final void showAgreementDialog() {
        // The early return keeps the dialog from being built once consent exists, and finish()
        // takes this activity off the back stack.
        if (CouponTimeStore.hasAgreedPolicy()) {
            App.initMainProcess();
            NavigationUtil.getInstance().toSplashActivity(this);
            this.finish();

            return;
        }
        String showMessage = "您好，按最新法律法规要求，TT玩加已升级更新《服务协议》以及《隐私政策》。请您阅读并同意相关政策条款方可继续使用。";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(showMessage);
        // Each span covers the whole bracketed title, brackets included: 《服务协议》 is six characters,
        // so +6 is the exclusive end, and flag 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE.
        spannableStringBuilder.setSpan(new AgreementSpan(this),
                showMessage.indexOf("《服务协议》"),
                showMessage.indexOf("《服务协议》") + 6, 18);
        spannableStringBuilder.setSpan(new AgreementSpan2(this),
                showMessage.indexOf("《隐私政策》"),
                showMessage.indexOf("《隐私政策》") + 6, 18);
        // The dialog is attached to whatever activity is on top, which need not be this one; if
        // none is tracked, nothing is shown and this activity stays open.
        final FragmentActivity activity = (FragmentActivity) App.getInstance().getTopActivity();
        if (activity == null) return;

        DialogHelper.create(activity, "服务协议", spannableStringBuilder)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setShowCloseButton(false)
                .setNegativeButton("不同意", new DisagreeClickListener(this))
                .setPositiveButton("同意", new LogoutDialogClickListener(this))
                .show();
    }
}
