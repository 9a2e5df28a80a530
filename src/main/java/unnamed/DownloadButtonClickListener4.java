/*
 * Relays a click to the listeners stored on the download progress button: first its plain click
 * listener, then its progress listener with the button's current state. Each is skipped when
 * absent, and both run when both are set.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.widget.DownloadProgressBtn;

public class DownloadButtonClickListener4 implements View.OnClickListener {
    public final DownloadProgressBtn button;

    public DownloadButtonClickListener4(DownloadProgressBtn downloadProgressBtn) {
        this.button = downloadProgressBtn;
    }

    @Override
    public void onClick(View view) {
        if (DownloadProgressBtn.clickListenerOf(this.button) != null) {
            DownloadProgressBtn.clickListenerOf(this.button).onClick(this.button);
        }

        if (DownloadProgressBtn.progressBtnListenerOf(this.button) != null) {
            DownloadProgressBtn.progressBtnListenerOf(this.button).onClick(DownloadProgressBtn.stateOf(this.button), this.button);
        }

    }
}
