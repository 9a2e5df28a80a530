/*
 * Sets the gift package detail activity's userId field to an empty string each time the dialog
 * this listener is attached to is dismissed.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.client.game.giftPackage.GiftPkgDetailActivity;

public class GiftPkgDismissListener implements DialogInterface.OnDismissListener
{
    public final GiftPkgDetailActivity activity;

    public GiftPkgDismissListener(GiftPkgDetailActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onDismiss(DialogInterface arg) {
        this.activity.userId = "";
    }
}
