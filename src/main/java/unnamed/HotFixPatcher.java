/*
 * Downloads a patch file into the patch folder and records which patch id was applied. downPatch
 * logs a request event, hands a patch already on disk to loadApk when no checksum is given or it
 * still matches, and otherwise deletes it and queues a download whose listener is given this
 * object. onMergePatchResult stores and logs the outcome and, on success, saves the patch id in
 * preferences, where getPatchId reads it. upgradeInfo must be set before downPatch, which reads
 * its version name first.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.model.HotFixUpgradeInfo;
import com.fenrelor.syb.volley1.request.FileDownLoadRequest;
import com.fenrelor.syb.volley1.request.RequestManager;

import java.io.File;

public class HotFixPatcher extends ManagerContainer implements PatchManager
{
    public HotFixUpgradeInfo upgradeInfo;
    public boolean hotfixResult;
    public Context context;

    public HotFixPatcher(final Context context) {
        super();
        this.hotfixResult = false;
        this.context = context;
    }

    /**
     * Creates the patch folder if needed and joins the file name, adding a slash only when the
     * path lacks one. Example: folder /x/patch gives /x/patch/hotfix_patch.apk.
     */
    private String getDownloadFilePath(final String tempPatchName) {
        String string = ScreenConfig.getScreenInfo().getPatchDir();
        final File file = new File(string);
        file.mkdirs();
        string = file.getAbsolutePath();
        if (string.endsWith("/")) {
            string = string + tempPatchName;
        }
        else {
            string = string + "/" + tempPatchName;
        }
        return string;
    }

    public void downPatch(final String s, final String s2) {
        PageTracker.track("event_hotfix_patch_req", this.upgradeInfo.getVersionName());
        final String downloadFilePath = this.getDownloadFilePath("hotfix_patch.apk");
        if (FileUtils2.exists(downloadFilePath)) {
            final File file = new File(downloadFilePath);
            // Reuse an existing patch when no checksum is given or it still matches.
            if (!StringUtils2.isEmpty(s) && !FileMd5Checker.check(s, file)) {
                // A mismatching file is deleted and the method falls through to a fresh download
                // to the same path.
                FileUtils2.delete(downloadFilePath);
            }
            else {
                this.loadApk(file);
                return;
            }
        }
        // s2 is the download address; the file is written to the same path checked above.
        RequestManager.getRequestManager().addRequest(new FileDownLoadRequest(s2, downloadFilePath, "", new PatchDownloadListener(this)));
    }

    @Override
    public boolean getHotfixRes() {
        return this.hotfixResult;
    }

    @Override
    public int getPatchId() {
        // Gives 0 when no patch id has been recorded yet.
        return ResourceUtil.getPreferences("CommonInfoPref").getInt("hot_fix_upgrade_patch_id", 0);
    }

    @Override
    public void init() {
        super.init();
    }

    public void loadApk(final File file) {
        if (file.exists()) {}
    }

    @Override
    public void onMemoryLow() {
    }

    public void onMergePatchResult(final boolean hotfixResult) {
        // Without upgrade info there is no patch id to record, so even the result flag is left
        // unchanged.
        if (this.upgradeInfo == null) {
            return;
        }
        this.hotfixResult = hotfixResult;
        final int patchId = this.upgradeInfo.getPatchId();
        final String versionName = this.upgradeInfo.getVersionName();
        PageTracker.track("event_hotfix_patch_result", "patchId = " + patchId + " version = " + versionName + " hotfix result =  " + hotfixResult);
        // Only a successful merge saves the id, so a failed merge keeps the previously recorded
        // one.
        if (hotfixResult && this.upgradeInfo != null) {
            this.setPatchId(this.upgradeInfo.getPatchId());
        }
    }

    @Override
    public void setPatchId(final int n) {
        ResourceUtil.getPreferences("CommonInfoPref").putInt("hot_fix_upgrade_patch_id", n);
    }

    public void checkUpgrade() {
    }
}
