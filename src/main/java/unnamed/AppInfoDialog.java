/*
 * Shows a non-cancellable alert dialog of diagnostic values gathered from located services, device
 * and channel utilities and a property file. All of them are concatenated into one message string,
 * which is both displayed and passed to the second button.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;

import com.fenrelor.syb.app.App;

/**
 * 展示APP信息
 */
public class AppInfoDialog {
    public static void showAppInfoDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(App.getInstance().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        builder.setTitle("Application Info");
        String userId = "";
        // The UID row stays blank for guest accounts; auth info is only read for non-guest
        // accounts.
        if (!ServiceLocator.get(AccountApi.class).isGuest()) {
            userId = ServiceLocator.get(AccountApi.class).getAuthInfo().getUserID();
        }
        // Every value is read once while the dialog is built, so the text is a snapshot that does
        // not update while it is open. The last row reads key "channel" from the file at the
        // screen info's directory, a slash, and its file name.
        String message = "Current VersionName :" + ServiceLocator.get(UpgradeService.class).getAppVersion() +
                "\nCurrent VersionCode : " + VersionUtil.getVersionCode(context) + "\nPatch id : " +
                ServiceLocator.get(PatchManager.class).getPatchId() + ",isApply = " +
                ServiceLocator.get(PatchManager.class).getHotfixRes() + "\n" +
                "OAID : " + SdkInitializer.getSdkKey() + "\n" +
                "Device ID : " + DeviceUtil.getDeviceId(context) + "\n" +
                "DK : " + PushHelper.getInstance(context).getToken() + "\nUID : " + userId + "\n" +
                "是否模拟器运行：" + ChannelUtil.EmulatorChecker.isEmulator(context) + "\n"
                + "CPID：" + ChannelReaderUtil.cpId + "\n"
                + "APK Channel : " + ChannelReaderUtil.getChannelByV1(context) + "\n"
                + "ORG Channel : " + FileStore.readProperty(ScreenConfig.getScreenInfo().getDirectory() + "/" + ScreenConfig.getScreenInfo().getFileName(), "channel");
        builder.setMessage(message);
        // Back presses and outside touches do not close the dialog; only the two buttons do.
        builder.setCancelable(false);
        builder.setPositiveButton("OK", new DismissOnClickListener());
        // The 复制 button's listener receives exactly the message text shown above.
        builder.setNegativeButton("复制", new ConfirmClickListener(context, message));
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
