/*
 * Clickable span in the phone-registration text that opens the privacy agreement URL in a web
 * view, launched from App's bottom activity rather than from the fragment.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.App;
import com.fenrelor.syb.client.myself.RegisterWithPhoneFragment;
import com.fenrelor.syb.util.NavigationUtil;

public class RegisterAgreementSpan3 extends ClickableSpan {
    public final RegisterWithPhoneFragment fragment;

    public RegisterAgreementSpan3(RegisterWithPhoneFragment registerWithPhoneFragment) {
        this.fragment = registerWithPhoneFragment;
    }

    @Override // android.text.style.ClickableSpan
    public void onClick(View view) {
        NavigationUtil.getInstance().toWebView(App.getInstance().getBottomActivity(), ServerUrls.getPrivacyAgreementUrl());
    }

    @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
    public void updateDrawState(TextPaint textPaint) {
        // Draws the span in the app style color with an underline, so it differs from the
        // surrounding text.
        textPaint.setColor(ResourceUtil.getColor(R.color.app_style_color));
        textPaint.setUnderlineText(true);
    }
}
