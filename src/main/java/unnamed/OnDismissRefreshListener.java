package unnamed;

import android.content.DialogInterface;

/**
 * Shows the splash ad once the dialog is dismissed, whatever way it was closed.
 */
public final class OnDismissRefreshListener implements DialogInterface.OnDismissListener {

    private final StrategyDialogOwner owner;

    public OnDismissRefreshListener(StrategyDialogOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        SplashAdManager.showSplash(owner.context, owner.adInfo);
    }
}
