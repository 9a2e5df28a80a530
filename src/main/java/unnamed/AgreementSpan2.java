/*
 * Makes a run of text clickable: tapping it opens the privacy agreement page in a web view, and
 * the span is drawn underlined in the app style color.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.App;
import com.fenrelor.syb.client.home.BlankActivity;
import com.fenrelor.syb.util.NavigationUtil;

public class AgreementSpan2 extends ClickableSpan {

    public final BlankActivity activity;

    public AgreementSpan2(BlankActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull View view) {
        // The page opens from the app's current top activity, not from the activity stored in this
        // span.
        NavigationUtil.getInstance()
                .toWebViewWhenAgreeProtocolBefore(App.getInstance().getTopActivity(),
                        ServerUrls.getPrivacyAgreementUrl());
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(ResourceUtil.getColor(R.color.app_style_color));
        ds.setUnderlineText(true);
    }
}
