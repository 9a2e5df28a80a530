package unnamed;

import android.content.DialogInterface;

/**
 * The popup ad's dialog is dismissed, whatever way it was closed: the start-up checks go on.
 */
public final class OnDismissRefreshListener implements DialogInterface.OnDismissListener {

    private final SplashShowTask owner;

    public OnDismissRefreshListener(SplashShowTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        SplashAdManager.skipSplash(owner.manager, owner.callback);
    }
}
