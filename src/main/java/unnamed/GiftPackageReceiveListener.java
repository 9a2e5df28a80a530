/*
 * Click listener for claiming a gift package. It shows the default loading indicator, then asks
 * the DownloadManager2 from ServiceLocator to request the activity's packageId as a string, with a
 * GiftPkgRedeemCallback holding this listener and the activity.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.game.giftPackage.GiftPkgDetailActivity;

/**
 * <p>领取礼包</p>
 */
public class GiftPackageReceiveListener implements View.OnClickListener {

    public final GiftPkgDetailActivity activity;

    public GiftPackageReceiveListener(GiftPkgDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UiUtils.showLoadingDefault(activity);
        ServiceLocator.get(DownloadManager2.class).requestReceiveGiftPackage(activity, String.valueOf(activity.packageId), new GiftPkgRedeemCallback(this, activity));
    }
}
