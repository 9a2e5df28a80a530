package unnamed;

import android.content.Context;

import com.fenrelor.syb.client.game.giftPackage.GiftPkgDetailActivity;
import com.fenrelor.syb.model.GiftPkgInfo;

/**
 * The package fetched again for the game that asked for it (same account): the page is refreshed,
 * and a package already received is handed to the game through the SDK dialog.
 */
public class GiftPkgRequestCallback extends ResponseCallback {
    public final GiftPkgDetailActivity activity;

    public GiftPkgRequestCallback(GiftPkgDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code, String msg, Object... objs) {
        GiftPkgInfo info = (GiftPkgInfo) objs[0];
        if (info == null) {
            return;
        }
        activity.updateView(info);
        if (info.didReceived()) {
            activity.showSdkGetDialog(info);
        }
    }
}
