/*
 * Records a claimed gift package in the adapter's package lists. The normal list is searched first
 * and the charge list only when there is no match there. The first entry with the package id gets
 * the redeem code and its remaining count lowered by one, and the adapter is then refreshed.
 */
package unnamed;

import com.fenrelor.syb.manager.event.IPkgEvent;
import com.fenrelor.syb.model.GiftPkgInfo;

import java.util.Iterator;
import java.util.List;

public class GiftPkgGainListener implements IPkgEvent {
    public final GiftPkgAdapter host;

    public GiftPkgGainListener(GiftPkgAdapter adapter) {
        this.host = adapter;
    }

    /**
     * 领取礼包
     *
     * @param packageId  礼包id
     * @param redeemCode 兑换码
     */
    @Override
    public void onPackageGained(int packageId, String redeemCode) {
        // Nothing happens when the adapter has no package list.
        if (GiftPkgAdapter.getPkgList(host) != null) {
            List<GiftPkgInfo> packageList = GiftPkgAdapter.getPkgList(host).getNormalPkgList();
            if (packageList != null && !packageList.isEmpty()) {
                for (GiftPkgInfo giftPkgInfo : packageList) {
                    if (giftPkgInfo.getPackageId() == packageId) {
                        giftPkgInfo.setRedeemCode(redeemCode);
                        // The count stops at zero: 5 becomes 4, while 0 stays 0.
                        int packageRemain = giftPkgInfo.getPackageRemain();
                        if (packageRemain > 0) {
                            giftPkgInfo.setPackageRemain(packageRemain - 1);
                        }
                        if (GiftPkgAdapter.adapterOf(host) != null) {
                            GiftPkgAdapter.hostAdapterOf(host).notifyDataSetChanged();
                        }
                        // Stops at the first match, so the charge list is never searched once a
                        // normal package matched.
                        return;
                    }
                }
            }
            // Reached when the normal list is null, empty or has no package with this id.
            List<GiftPkgInfo> chargeList = GiftPkgAdapter.getPkgList(host).getChargePkgList();
            if (chargeList == null || chargeList.isEmpty()) {
                return;
            }
            Iterator<GiftPkgInfo> it = chargeList.iterator();
            while (it.hasNext()) {
                GiftPkgInfo giftPkgInfo2 = it.next();
                if (giftPkgInfo2.getPackageId() == packageId) {
                    giftPkgInfo2.setRedeemCode(redeemCode);
                    int packageRemain2 = giftPkgInfo2.getPackageRemain();
                    if (packageRemain2 > 0) {
                        giftPkgInfo2.setPackageRemain(packageRemain2 - 1);
                    }
                    // The refresh happens only when ownerAdapterOf returns non-null; a charge-list
                    // match returns either way.
                    if (GiftPkgAdapter.ownerAdapterOf(host) != null) {
                        GiftPkgAdapter.parentAdapterOf(host).notifyDataSetChanged();
                        return;
                    }
                    return;
                }
            }
        }
    }
}
