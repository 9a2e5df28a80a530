/*
 * Result callback for the H5 game screen. Both branches dismiss the loading indicator. Then it
 * either asks the activity to fetch its JS string, or shows a failure toast and closes the
 * activity.
 */
package unnamed;

import com.fenrelor.syb.client.h5g.H5gActivity;

public final class H5gActivityCallback extends ResultCallback5 {

    public final H5gActivity activity;

    public H5gActivityCallback(H5gActivity activity, Object m) {
        super(m);
        this.activity = activity;
    }

    @Override
    public void onResult(int resultCode, String msg, Object... objects) {
        if (resultCode != 0) {
            UiUtils.dismissLoading();
            UiUtils.showToast(activity, "未知原因失败，请尝试重新进入");
            activity.finish();
            return;
        } else {
            UiUtils.dismissLoading();
            // A zero result code still counts as a failure when the owner held by the base
            // callback is null.
            if (getOwner() != null) {
                activity.getJsString();
            } else {
                UiUtils.showToast(activity, "未知原因失败，请尝试重新进入");
                activity.finish();
                return;
            }
        }
    }

}
