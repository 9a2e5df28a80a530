/*
 * After a download request, shows the download-start tip toast through the listener's params
 * owner, but only when the result code is 0. Other codes are ignored, and the cookie goes to the
 * superclass.
 */
package unnamed;

import com.fenrelor.syb.R;

public class DownloadStartCallback3 extends ResultCallback5 {

    public final DownloadPermissionListener owner;

    public DownloadStartCallback3(DownloadPermissionListener listener, Object cookie) {
        super(cookie);
        this.owner = listener;
    }

    @Override
    public void onResult(int code, String msg, Object... args) {
        if (code == 0) {
            UiUtils.toastResource(owner.params.owner, R.string.download_start_tips);
        }
    }
}
