package unnamed;

import android.content.Context;

import com.fenrelor.syb.R;

/**
 * Callback that shows the download start toast in the context that started the download.
 */
public class DownloadStartCallback extends ResultCallback5 {

    public final Context owner;

    public DownloadStartCallback(Context context) {
        super(context);
        this.owner = context;
    }

    @Override
    public void onResult(int code, String msg, Object... objs) {
        // Only result code 0 shows the toast; every other code is ignored.
        if (code == 0) {
            UiUtils.toastResource(this.owner, R.string.download_start_tips);
        }
    }
}
