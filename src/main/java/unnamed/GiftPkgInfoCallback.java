/*
 * On a successful reply, the first result object is cast to GiftPkgInfo and passed to the
 * activity's updateView; a null object leaves the page as it was.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.client.game.giftPackage.GiftPkgDetailActivity;
import com.fenrelor.syb.model.GiftPkgInfo;

/**
 * The gift package of the detail page arrived: the page shows it.
 */
public class GiftPkgInfoCallback extends ResponseCallback {
    public final GiftPkgDetailActivity activity;

    public GiftPkgInfoCallback(GiftPkgDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code, String msg, Object... objs) {
        GiftPkgInfo info = (GiftPkgInfo) objs[0];
        if (info != null) {
            activity.updateView(info);
        }
    }
}
