/*
 * Response callback that calls onDataChanged on the download-game fragment after a successful
 * request. The host fragment is passed on to the base callback.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.fenrelor.syb.client.myself.mygame.DownLoadGameFragment;

public class DownloadGameRefreshCallback extends ResponseCallback {
    public final DownLoadGameFragment fragment;

    public DownloadGameRefreshCallback(DownLoadGameFragment fragment, Fragment host) {
        super(host);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int status, String msg, Object... objs) {
        fragment.onDataChanged();
    }
}
