/*
 * Acts on the user's answer to an upgrade prompt. A refusal, or a confirmation whose info asks for
 * no prompt, ends in owner.notifyUpgradeResult. On confirmation, an APK that fails isApkValid
 * first starts a new download through UpgradeService and registers the owner's upgrade listener.
 * When a prompt is wanted, a dialog follows whose buttons depend on whether the upgrade is forced,
 * whether the APK is valid, and whether the last download failed.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.model.UpgradeInfo;
import com.fenrelor.syb.util.base.EventCenter;

public class UpgradePromptListener implements DialogHelper.DownloadConfirmListener {

    public final AppUpgradeHelper owner;
    public final UpgradeInfo upgradeInfo;
    public final boolean downloadFailed;

    public UpgradePromptListener(AppUpgradeHelper owner, UpgradeInfo upgradeInfo, boolean downloadFailed) {
        this.owner = owner;
        this.upgradeInfo = upgradeInfo;
        this.downloadFailed = downloadFailed;
    }

    @Override
    public void onResult(boolean confirm) {
        if (confirm) {
            boolean isValid = owner.isApkValid(upgradeInfo);
            if (!isValid) {
                UpgradeService service = ServiceLocator.get(UpgradeService.class);
                service.dismissNotification();
                service.downVersion(owner.activity, upgradeInfo);
                EventCenter.addHandlerWithSource(this, owner.upgradeListener);
            }

            if (!upgradeInfo.getPrompt()) {
                owner.notifyUpgradeResult();
            } else {
                DialogInterface.OnClickListener confirmListener = null;
                String cancelText = null;
                // Forced upgrades leave cancelText null and confirm with DownloadConfirmListener;
                // a valid non-forced APK gets its own dialog; any other case confirms with
                // DownloadConfirmListener2 and offers a cancel text.
                if (upgradeInfo.getForce()) {
                    confirmListener = new DownloadConfirmListener(this);
                } else if (isValid) {
                    // Returning here skips the download-failed title variant and the
                    // EmptyDialogClickListener below.
                    DialogBuilder3.newDialogFragment(upgradeInfo.getTitle(), upgradeInfo.getContent(),
                            "取消", null, null, new PatchResetClickListener(this), isValid).show(owner.activity.getSupportFragmentManager(), null);
                    return;
                } else {
                    confirmListener = new DownloadConfirmListener2(this);
                    cancelText ="取消";
                }

                DialogInterface.OnClickListener cancelListener = new EmptyDialogClickListener(this);
                // A failed previous download adds an error suffix to the title and gives the
                // confirm button retry text; otherwise the confirm text is left null.
                if (downloadFailed) {
                    DialogBuilder3.newDialogFragment(upgradeInfo.getTitle() + "  下载出错", upgradeInfo.getContent(),
                            cancelText, cancelListener, "点击重新下载", confirmListener, isValid)
                            .show(owner.activity.getSupportFragmentManager(), null);
                } else {
                    DialogBuilder3.newDialogFragment(upgradeInfo.getTitle(), upgradeInfo.getContent(),
                            cancelText, cancelListener, null, confirmListener, isValid)
                            .show(owner.activity.getSupportFragmentManager(), null);
                }
            }
        } else {
            owner.notifyUpgradeResult();
        }
    }
}
