/*
 * Handles the reply to a time-limited discount list request for TimeLimitListFragment. Every
 * outcome first ends the fragment's refresh, and errors are shown as a toast. A successful ActInfo
 * has its server time copied into each discount entry before the entries are appended to the
 * fragment's list.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.fenrelor.syb.client.act.TimeLimitListFragment;
import com.fenrelor.syb.model.ActInfo;
import com.fenrelor.syb.model.DiscountLimitInfo;

/**
 * Time-limited discount list for TimeLimitListFragment (as DiscountLimitCallback does for the
 * older MorePageActivity): every item gets the reply's server time for its countdown.
 */
public class DiscountLimitCallback2 extends ResponseCallback {

    public final TimeLimitListFragment fragment;

    public DiscountLimitCallback2(TimeLimitListFragment fragment, Fragment requester) {
        super(requester.getActivity());
        this.fragment = fragment;
    }

    @Override
    public boolean hasSpecialCase(int rc) {
        // Returns true for every result code, so each code the base class checks is routed to
        // onSpecial.
        return true;
    }

    @Override
    public void onSpecial(int rc, String msg, Object... extras) {
        fragment.notifyRefreshFinish();
        UiUtils.toastError(fragment.getActivity(), rc, msg);
    }

    @Override
    public void onSuccess(int rc, String msg, Object... extras) {
        fragment.notifyRefreshFinish();
        ActInfo infoList = (ActInfo) extras[0];
        // A reply without entries still stops the refresh above, but adds nothing to the list.
        if (infoList == null || infoList.getDiscountLimitInfos() == null) {
            return;
        }
        for (DiscountLimitInfo discountLimitInfo : infoList.getDiscountLimitInfos()) {
            discountLimitInfo.setServerTime(infoList.getServerTime());
        }
        fragment.addToDataListAndRefresh(infoList.getDiscountLimitInfos());
    }
}
