/*
 * Dismiss listener that calls callUpdateGiftFloating on the owning handler with true, however the
 * dialog was closed.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * 恢复浮标
 */
public class FlagResetOnDismissListener implements DialogInterface.OnDismissListener {
  public final NovicePkgPopoverHandler owner;

  public FlagResetOnDismissListener(NovicePkgPopoverHandler owner) {
    this.owner = owner;
  }

  @Override
  public void onDismiss(DialogInterface dialogInterface) {
    NovicePkgPopoverHandler.callUpdateGiftFloating(owner, true);
  }
}
