/*
 * Updates the H5 package list when a package is gained. It finds the first listed package with the
 * given id, stores the redeem code on it and lowers its remaining count by one. The search stops
 * at that first match, and a missing adapter, item list or match leaves everything unchanged.
 */
package unnamed;

import com.fenrelor.syb.client.h5g.H5PkgActivity;
import com.fenrelor.syb.manager.event.IPkgEvent;
import com.fenrelor.syb.model.GiftPkgInfo;

import java.util.List;

public class H5PackageEventListener implements IPkgEvent
{
    public final H5PkgActivity activity;

    public H5PackageEventListener(H5PkgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPackageGained(int packageId, String redeemCode) {
        if (activity.getAdapter() != null) {
            List packages = activity.getAdapter().getItems();
            if (packages != null) {
                for (Object item : packages) {
                    GiftPkgInfo gainedPackage = (GiftPkgInfo) item;
                    if (gainedPackage.getPackageId() == packageId) {
                        gainedPackage.setRedeemCode(redeemCode);
                        // When the remaining count is already 0, the code is still stored but the
                        // list is not redrawn here.
                        if (gainedPackage.getPackageRemain() > 0) {
                            gainedPackage.setPackageRemain(gainedPackage.getPackageRemain() - 1);
                            activity.getAdapter().notifyDataSetChanged();
                            return;
                        }
                        return;
                    }
                }
            }
        }
    }
}
