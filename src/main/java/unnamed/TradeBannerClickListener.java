/*
 * Stateless dialog button handler that only writes a log line; callers share the single instance
 * instead of creating new ones.
 */
package unnamed;

import android.content.DialogInterface;

public final class TradeBannerClickListener implements DialogInterface.OnClickListener {
    public static final TradeBannerClickListener INSTANCE;

    static {
        INSTANCE = new TradeBannerClickListener();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Logger2.log("TradeBannerBinder", "onClick: ");
    }
}
