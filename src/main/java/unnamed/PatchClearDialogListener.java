/*
 * Dialog listener that, for any button, resets the patch id to 0 through PatchManager and then
 * installs the APK at the upgrade info's local save path from the fragment's activity.
 */
package unnamed;

import android.content.DialogInterface;

public class PatchClearDialogListener implements DialogInterface.OnClickListener {
	public final UpgradeDialogListener patchHolder;

	public PatchClearDialogListener(UpgradeDialogListener patchHolder) {
		this.patchHolder = patchHolder;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		//删除补丁
		ServiceLocator.getService(PatchManager.class).setPatchId(0);
		//安装
		ApkInstaller.install(patchHolder.fragment.getActivity(), patchHolder.info.getLoaclSavePath());
	}
}
