/*
 * Collects settings through chained setters. build then inflates the layout, wraps it in a
 * wrap-content PopupWindow and lets the callback fill the view. showAt builds on first use,
 * measures the content and turns the two gravity codes into offsets from the anchor's bottom-left
 * corner. It then shows the popup as a drop-down.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Builds a small popup from a layout and shows it next to an anchor view. showAt takes the
 * vertical place (0 centre, 1 above, 2 below, 3 top edges aligned, 4 bottom edges aligned), the
 * horizontal place (0 centre, 1 left of, 2 right of, 3 left edges aligned, 4 right edges aligned)
 * and an extra x/y offset in px.
 */
public class TipPopupBuilder {

    public Context context;
    public int layoutRes;
    public int animStyle;
    public boolean focusable;
    public TipCallback callback;
    public PopupWindow popupWindow;
    public View contentView;

    public static TipPopupBuilder newInstance() {
        return new TipPopupBuilder();
    }

    public TipPopupBuilder setLayout(Context context, int layoutRes) {
        this.context = context;
        this.layoutRes = layoutRes;
        return this;
    }

    public TipPopupBuilder setAnimStyle(int animStyle) {
        this.animStyle = animStyle;
        return this;
    }

    public TipPopupBuilder setFocusable(boolean focusable) {
        this.focusable = focusable;
        return this;
    }

    public TipPopupBuilder setCallback(TipCallback callback) {
        this.callback = callback;
        return this;
    }

    public TipPopupBuilder build() {
        // The layout is inflated without a parent, so the root's own layout params are dropped and
        // the popup's wrap-content size applies.
        contentView = LayoutInflater.from(context).inflate(layoutRes, null, false);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, focusable);
        // A transparent background together with outside-touchable lets a touch outside the popup
        // close it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        // Zero keeps the PopupWindow's default animation.
        if (animStyle != 0) {
            popupWindow.setAnimationStyle(animStyle);
        }
        if (callback != null) {
            // This runs after popupWindow is assigned, so a dismiss from the callback's listener
            // reaches this window.
            callback.onViewCreated(contentView, this);
        }
        return this;
    }

    public void showAt(View anchor, int vertGravity, int horizGravity, int x, int y) {
        if (popupWindow == null) {
            build();
        }
        // The content is measured unconstrained because the popup is not laid out yet and its size
        // is needed for the offsets.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = contentView.getMeasuredWidth();
        int height = contentView.getMeasuredHeight();
        int yOff;
        switch (vertGravity) {
            case 1:
                // showAsDropDown puts the popup's top at the anchor's bottom, so this lifts the
                // popup by its own height plus the anchor's height.
                yOff = -(height + anchor.getHeight());
                break;
            case 2:
                yOff = 0;
                break;
            case 3:
                yOff = -anchor.getHeight();
                break;
            case 4:
                yOff = -height;
                break;
            default:
                // Example: with an anchor 40 px high and a popup 20 px high, yOff is -30, so the
                // popup's top sits 10 px below the anchor's top, centred on it.
                yOff = -(anchor.getHeight() + height) / 2;
                break;
        }
        int xOff;
        switch (horizGravity) {
            case 1:
                xOff = -width;
                break;
            case 2:
                xOff = anchor.getWidth();
                break;
            case 3:
                xOff = 0;
                break;
            case 4:
                xOff = anchor.getWidth() - width;
                break;
            default:
                // Example: with an anchor 100 px wide and a popup 60 px wide, xOff is 20.
                xOff = (anchor.getWidth() - width) / 2;
                break;
        }
        popupWindow.showAsDropDown(anchor, xOff + x, yOff + y);
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
