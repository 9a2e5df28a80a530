/*
 * Handles a confirm dialog click by reporting a download click through the host controller's
 * helper. If an activity is on top and the stat manager holds a queued game id and a non-blank
 * bundle id, it also starts a DownloadGameCommand for that game.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.content.Context;
import android.content.DialogInterface;

import com.fenrelor.syb.app.App;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
  public final OrderKickOutCoroutine host;

  public ConfirmDialogListener(OrderKickOutCoroutine host) {
    this.host = host;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // The click is reported before any check, so it is counted even when no download starts.
    this.host.getController().getHelper().reportDownloadClick();
    App app = App.getInstance();
    Intrinsics.checkExpressionValueIsNotNull(app, "App.getAppContext()");
    // With no top activity, nothing runs after the click report.
    if (app.getTopActivity() != null) {
      CGHelper.StatManager statManager = this.host.getController().getHelper().getStatManager();
      // only download when a queued game id and a non-blank bundle id are present
      boolean valid = true;
      if (statManager.getQueueGameId() != 0) {
        String bundleId = statManager.getGameBundleId2();
        if (bundleId == null || StringsKt.isBlank(bundleId)) {
          valid = false;
        }
      } else {
        valid = false;
      }
      if (!valid) {
        // Nulling statManager turns a failed check into a skip of the download block below.
        statManager = null;
      }
      if (statManager != null) {
        Context context = this.host.getController().getHelper().getContext();
        int queueGameId = statManager.getQueueGameId();
        String bundleId = statManager.getGameBundleId2();
        if (bundleId == null) {
          Intrinsics.throwNpe();
          throw null;
        }

        // The null second argument and the context come straight from the helper; the command runs
        // as soon as execute is called.
        new DownloadGameCommand(context, null, queueGameId, bundleId).execute();
      }
    }
  }
}
