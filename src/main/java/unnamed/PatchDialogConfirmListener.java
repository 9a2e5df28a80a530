/*
 * When the update dialog's button is pressed, resets the patch manager's patch id to 0 and then
 * installs the APK from the update info's local save path, using the host fragment's activity.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;

public final class PatchDialogConfirmListener implements DialogInterface.OnClickListener {

    public PatchDialogConfirmListener(UpdateDialogHolder host) {
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PatchManager patchUpgradeManager = ServiceLocator.get(PatchManager.class);
        // Throws IllegalStateException if the located manager is null, before any state changes.
        Intrinsics.checkExpressionValueIsNotNull(patchUpgradeManager, "ManagerProxy.getManager(\u2026gradeManager::class.java)");
        patchUpgradeManager.setPatchId(0);
        ApkInstaller.install(this.host.fragment.getActivity(), this.host.updateInfo.getLoaclSavePath());
    }

    public final UpdateDialogHolder host;
}
