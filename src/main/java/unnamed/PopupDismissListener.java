/*
 * When the popup is dismissed, restores the activity window's background alpha to fully opaque if
 * the controller's config asked for a dimmed background; otherwise it does nothing.
 */
package unnamed;

import android.widget.PopupWindow;

public class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final PopupWindowController host;

    public PopupDismissListener(PopupWindowController controller) {
        this.host = controller;
    }

    @Override
    public void onDismiss() {
        // restore full background alpha once the popup is gone
        if (PopupWindowController.getConfig(this.host).isDimBackground()) {
            WindowAlphaHelper.setBackgroundAlpha(PopupWindowController.getConfig(this.host).getActivity(), 1.0f);
        }
    }
}
