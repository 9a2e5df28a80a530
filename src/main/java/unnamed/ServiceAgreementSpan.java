/*
 * Draws a run of registration text as an underlined link in the app's style color; a tap opens the
 * service agreement URL in the web view, launched from the app's bottom activity.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.App;
import com.fenrelor.syb.client.myself.RegisterWithAccountFragment;
import com.fenrelor.syb.util.NavigationUtil;

/**
 * Link span in the registration text that opens the service agreement.
 */
public class ServiceAgreementSpan extends ClickableSpan {

    private final RegisterWithAccountFragment fragment;

    public ServiceAgreementSpan(RegisterWithAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        NavigationUtil.getInstance().toWebView(App.getInstance().getBottomActivity(), ServerUrls.getServiceAgreementUrl());
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Overriding without calling super replaces the default link color and underline with
        // these.
        ds.setColor(ResourceUtil.getColor(R.color.app_style_color));
        ds.setUnderlineText(true);
    }
}
