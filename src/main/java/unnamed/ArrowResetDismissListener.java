/*
 * Popup dismiss callback for the cloud game time history screen. It clears the fragment's
 * filterExpanded flag and animates the filter arrow back to zero rotation, so the arrow matches
 * the closed popup.
 */
package unnamed;

import android.widget.PopupWindow;

import com.fenrelor.syb.client.myself.cloudgame.CGTimeHistoryFragment;

public class ArrowResetDismissListener implements PopupWindow.OnDismissListener {
    public final CGTimeHistoryFragment fragment;

    public ArrowResetDismissListener(CGTimeHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        CGTimeHistoryFragment fragment = this.fragment;
        fragment.filterExpanded = false;
        fragment.filterArrowView.animate().rotation(0.0f);
    }
}
