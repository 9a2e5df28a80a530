package unnamed;

import com.fenrelor.syb.R;

/**
 * Callback that shows the download start toast in the owner's host context.
 */
public class DownloadStartCallback extends ResultCallback2 {

    public final DownloadAction owner;

    public DownloadStartCallback(DownloadAction action, Object obj) {
        super(obj);
        this.owner = action;
    }

    @Override
    public void onResult(int i, String str, Object... objArr) {
        // Only result code 0 shows the toast; every other code is ignored.
        if (i == 0) {
            UiUtils.toastResource(this.owner.host.context, R.string.download_start_tips);
        }
    }
}
