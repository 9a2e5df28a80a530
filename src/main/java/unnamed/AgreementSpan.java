/*
 * Clickable text span that opens the service agreement web page from the app's current top
 * activity, and draws its text underlined in the app style colour.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.App;
import com.fenrelor.syb.client.home.BlankActivity;
import com.fenrelor.syb.util.NavigationUtil;

public class AgreementSpan extends ClickableSpan {
    public final BlankActivity activity;

    public AgreementSpan(BlankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        // The page is opened from the top activity that App reports, not from the stored
        // BlankActivity, which onClick never reads.
        NavigationUtil.getInstance().toWebViewWhenAgreeProtocolBefore(App.getInstance().getTopActivity(), ServerUrls.getServiceAgreementUrl());
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(ResourceUtil.getColor(R.color.app_style_color));
        ds.setUnderlineText(true);
    }
}
