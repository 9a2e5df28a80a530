/*
 * Handles the back button on the gift package detail screen by finishing that activity.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.game.giftPackage.GiftPkgDetailActivity;

public class GiftPkgBackListener implements View.OnClickListener {

    public final GiftPkgDetailActivity activity;

    public GiftPkgBackListener(GiftPkgDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // finish ends the activity, so the previous screen in the back stack shows again.
        activity.finish();
    }
}
