/*
 * Clickable text span drawn in the app style colour with an underline. A click opens the privacy
 * agreement URL in a web view from the app's current top activity.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.App;
import com.fenrelor.syb.util.NavigationUtil;

public class WebLinkSpan extends ClickableSpan {
    public final BusinessAspect linkInfo;

    public WebLinkSpan(BusinessAspect businessAspect) {
        linkInfo = businessAspect;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // Navigation starts from the top activity rather than from the clicked widget's context.
        NavigationUtil.getInstance().toWebView(App.getInstance().getTopActivity(), ServerUrls.getPrivacyAgreementUrl());
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(ResourceUtil.getColor(R.color.app_style_color));
        ds.setUnderlineText(true);
    }
}
