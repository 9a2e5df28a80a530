/*
 * Clickable text span that draws in a fixed color with no underline and forwards taps to an
 * optional click listener.
 */
package unnamed;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class ClickableLinkSpan extends ClickableSpan {
    public View.OnClickListener listener;
    public Context context;
    public int color;

    public ClickableLinkSpan(Context context, View.OnClickListener listener, int color) {
        this.listener = listener;
        this.context = context;
        this.color = color;
    }

    @Override
    public void onClick(View v) {
        // A null listener makes the span inert to taps while it is still styled.
        if (listener != null)
            listener.onClick(v);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(color);
        // Underlining is turned off, so the span differs from the surrounding text only by its
        // color.
        ds.setUnderlineText(false);
    }
}
