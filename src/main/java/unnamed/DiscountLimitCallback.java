/*
 * Handles the response for the limited-time discount list of a MorePageActivity. Both outcomes
 * first end the refresh indicator. Errors are shown as a toast. On success, every discount entry
 * is stamped with the response's server time before the list is appended and the activity
 * refreshes.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.client.comm.MorePageActivity;
import com.fenrelor.syb.model.ActInfo;
import com.fenrelor.syb.model.DiscountLimitInfo;

public class DiscountLimitCallback extends ResponseCallback {

    public final MorePageActivity activity;

    public DiscountLimitCallback(MorePageActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public boolean hasSpecialCase(int rc) {
        return true;
    }

    @Override
    public void onSpecial(int rc, String msg, Object... extras) {
        activity.notifyRefreshFinish();
        UiUtils.toastError(activity, rc, msg);
    }

    @Override
    public void onSuccess(int rc, String msg, Object... extras) {
        activity.notifyRefreshFinish();
        // Expects the ActInfo as the first extra; an empty extras array would throw
        // ArrayIndexOutOfBoundsException.
        ActInfo infoList = (ActInfo) extras[0];
        if (infoList == null) {
            return;
        }
        if (infoList.getDiscountLimitInfos() != null && !infoList.getDiscountLimitInfos().isEmpty()) {
            for (DiscountLimitInfo discountLimitInfo : infoList.getDiscountLimitInfos()) {
                // All entries get the same server time from this one response.
                discountLimitInfo.setServerTime(infoList.getServerTime());
            }
        }
        // Runs even when the list is null or empty, and passes it on unchanged.
        activity.addToDataListAndRefresh(infoList.getDiscountLimitInfos());
    }
}
