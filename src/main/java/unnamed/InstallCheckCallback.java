package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * Result of installing a downloaded game asked for from the cloud phone; a failure is shown on the
 * screen in front.
 */
public class InstallCheckCallback extends ResultCallback5 {

    public InstallCheckCallback(Activity activity) {
        super(activity);
    }

    @Override
    public void onResult(int code, String msg, Object... objs) {
        if (code != 0) {
            UiUtils.toastError((Context) getOwner(), code, msg);
        }
    }
}
