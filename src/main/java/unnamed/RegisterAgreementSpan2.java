/*
 * Draws the linked text in the app's style colour with an underline. A click opens the service
 * agreement URL in a web view.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.App;
import com.fenrelor.syb.client.myself.RegisterWithPhoneFragment;
import com.fenrelor.syb.util.NavigationUtil;

public class RegisterAgreementSpan2 extends ClickableSpan {

    public final RegisterWithPhoneFragment fragment;

    public RegisterAgreementSpan2(RegisterWithPhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View widget) {
        // Starts from the app's bottom activity rather than from the clicked widget's context.
        NavigationUtil.getInstance().toWebView(App.getInstance().getBottomActivity(), ServerUrls.getServiceAgreementUrl());
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(ResourceUtil.getColor(R.color.app_style_color));
        // Overrides the underline choice of the TextPaint passed in, so the link is always
        // underlined whatever that paint carried.
        ds.setUnderlineText(true);
    }
}
