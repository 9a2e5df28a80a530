/*
 * Click listener that dismisses the DownloadTipsPopup it was built with.
 */
package unnamed;

import android.view.View;

/**
 * Closes the install tips.
 */
public class ExitHintClickListener implements View.OnClickListener {
    /**
     * The popup this listener closes, set once at construction.
     */
    public final DownloadTipsPopup popup;

    public ExitHintClickListener(DownloadTipsPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        popup.dismiss();
    }
}
