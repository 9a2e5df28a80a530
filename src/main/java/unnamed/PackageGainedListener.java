/*
 * When a gift package is claimed, stores its redeem code on the matching item in the fragment's
 * list and lowers that item's remaining count.
 */
package unnamed;

import com.fenrelor.syb.client.act.TopUpPkgDetailFragment;
import com.fenrelor.syb.manager.event.IPkgEvent;
import com.fenrelor.syb.model.GiftPkgInfo;

import java.util.List;

public class PackageGainedListener implements IPkgEvent {
    public final TopUpPkgDetailFragment fragment;

    public PackageGainedListener(TopUpPkgDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPackageGained(int packageId, String redeemCode) {
        List itemlist = fragment.getDataList();
        if (itemlist != null && !itemlist.isEmpty()) {
            for (Object item : itemlist) {
                if (item instanceof GiftPkgInfo) {
                    GiftPkgInfo info = (GiftPkgInfo) item;
                    if (packageId == info.getPackageId()) {
                        info.setRedeemCode(redeemCode);
                        // The count never goes below zero. For example, 3 becomes 2 and the
                        // fragment is told to refresh, while at 0 only the code is set and no
                        // refresh happens.
                        if (info.getPackageRemain() > 0) {
                            info.setPackageRemain(info.getPackageRemain() - 1);
                            fragment.onDataChanged();
                        }
                        // Only the first item whose package id matches is updated. Later items
                        // with the same id are left alone.
                        break;
                    }
                }
            }
        }
    }
}
