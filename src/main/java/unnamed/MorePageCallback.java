/*
 * Handles a more-page list request. Both outcomes end the activity's refresh first. Errors are
 * toasted, and a non-null result has its gift package list appended and shown.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.client.comm.MorePageActivity;
import com.fenrelor.syb.model.ActInfo;

public class MorePageCallback extends ResponseCallback {

    public final MorePageActivity activity;

    public MorePageCallback(MorePageActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSpecial(int code, String msg, Object... objs) {
        activity.notifyRefreshFinish();
        UiUtils.toastError(activity, code, msg);
    }

    @Override
    public void onSuccess(int code, String msg, Object... objs) {
        activity.notifyRefreshFinish();
        ActInfo actInfo = (ActInfo) objs[0];
        // A null payload still ends the refresh but adds nothing to the list.
        if (null == actInfo) {
            return;
        }
        activity.addToDataListAndRefresh(actInfo.getGiftPkgInfos());

    }

    @Override
    public boolean hasSpecialCase(int code) {
        return true;
    }
}
