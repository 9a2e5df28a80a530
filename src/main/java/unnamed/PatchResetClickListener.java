/*
 * Dialog handler that sets the patch id to zero through the patch manager, then installs the APK
 * at the upgrade info's local save path, using the activity reached through the owning prompt
 * listener.
 */
package unnamed;

import android.content.DialogInterface;

public class PatchResetClickListener implements DialogInterface.OnClickListener {
    public final UpgradePromptListener owner;

    public PatchResetClickListener(UpgradePromptListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
      ServiceLocator.get(PatchManager.class).setPatchId(0);
      ApkInstaller.installApk(owner.owner.activity, owner.upgradeInfo.getLoaclSavePath());
    }
}
