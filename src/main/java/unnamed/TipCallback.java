/*
 * Fills a popup's inflated layout with the tip text and makes the whole content close the popup on
 * a tap; TipPopupBuilder.build passes in both the view and itself.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Puts the tip text into the popup's text view (the first one of its layout); a tap on the tip
 * closes it.
 */
public class TipCallback {

    public final String tipText;

    public TipCallback(String tipText) {
        this.tipText = tipText;
    }

    public void onViewCreated(View contentView, final TipPopupBuilder builder) {
        TextView textView = findText(contentView);
        // A layout without any TextView still gets the tap-to-close listener; only the text is
        // skipped.
        if (textView != null) {
            textView.setText(tipText);
        }
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
    }

    /**
     * Searches depth-first in child order, so the first TextView met wins, even one nested inside
     * an earlier group.
     */
    private static TextView findText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
