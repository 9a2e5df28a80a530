/*
 * One shared dialog button handler that only logs under the trade banner binder tag, whichever
 * button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

public final class TradeBannerClickListener2 implements DialogInterface.OnClickListener {
    public static final TradeBannerClickListener2 INSTANCE = new TradeBannerClickListener2();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Logger2.log("TradeBannerBinder", "onClick: ");
    }
}
