package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A small dark bubble with one line of text shown next to an anchor view (the home page's
 * "N downloads running" hint). It closes on a touch outside it.
 */
public class TipPopupWindow extends PopupWindow {

    public final TextView textView;
    public int xOffset;
    /**
     * Horizontal position (px) of the point of the bubble that faces the anchor.
     */
    public int arrowOffset;

    public TipPopupWindow(Context context) {
        super(context);
        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(12);
        int padH = UiUtils.dipToPx(context, 10f);
        int padV = UiUtils.dipToPx(context, 6f);
        textView.setPadding(padH, padV, padH, padV);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(UiUtils.dipToPx(context, 4f));
        textView.setBackgroundDrawable(bg);
        setContentView(textView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new GradientDrawable());
        setOutsideTouchable(true);
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    /**
     * Width measured by the last measure of the content view.
     */
    public int getContentWidth() {
        return getContentView().getMeasuredWidth();
    }

    public void setXOffset(int xOffset) {
        this.xOffset = xOffset;
    }

    /**
     * Gravity.BOTTOM shows the bubble under the anchor, anything else above it.
     */
    public void show(View anchor, int gravity, boolean focusable, int arrowOffset) {
        this.arrowOffset = arrowOffset;
        setFocusable(focusable);
        if (gravity == Gravity.BOTTOM) {
            showAsDropDown(anchor, xOffset, 0);
        } else {
            getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            showAsDropDown(anchor, xOffset, -anchor.getHeight() - getContentView().getMeasuredHeight());
        }
    }
}
