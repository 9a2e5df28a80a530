/*
 * A clickable span for the agreement text. Clicking it opens the agreement URL from ServerUrls in
 * a web view over the given activity, and it draws itself underlined in the app's style colour.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.util.NavigationUtil;

/**
 * The 《道具交易协议》 link in the agreement dialog: opens the agreement page.
 */
public class PropsRuleSpan extends ClickableSpan {
    public final TradeManager tradeManager;
    public final FragmentActivity activity;

    public PropsRuleSpan(TradeManager tradeManager, FragmentActivity activity) {
        this.tradeManager = tradeManager;
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        NavigationUtil.getInstance().toWebView(activity, ServerUrls.getWzryAgreementUrl());
    }

    /**
     * Overriding the draw state replaces the default link colour with the app colour.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(ResourceUtil.getColor(R.color.app_style_color));
        ds.setUnderlineText(true);
    }
}
