/*
 * Handles the upgrade-check reply. On success it parses the upgrade info from the JSON's data
 * field and decides whether to report an upgrade. It then stores the info on AppUpgradeManager and
 * saves it along with the last-check date. Finally it tells the optional callback whether an
 * upgrade is available.
 */
package unnamed;

import com.fenrelor.syb.model.UpgradeInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class UpgradeCheckCallback extends ResultCallback5 {

    public final AppUpgradeManager upgradeChecker;
    public final ResultCallback5 callback;

    public UpgradeCheckCallback(AppUpgradeManager upgradeChecker, Object ticket, ResultCallback5 callback) {
        super(ticket);
        this.upgradeChecker = upgradeChecker;
        this.callback = callback;
    }

    @Override
    public void onResult(int errCode, String errMessage, Object... results) {
        Logger2.info(this.upgradeChecker.tag, "checkUpgrade request = %s, code = %d", "/app/check_upgrade", errCode);

        boolean hasUpgrade = false;
        try {
            UpgradeInfo upgradeInfo = null;
            if (errCode == 0) {
                JSONObject o = new JSONObject((String) results[0]);
                String upgradeData = o.getString("data");
                upgradeInfo = JsonParser2.getInstance().fromJson(upgradeData, UpgradeInfo.class);
                // An upgrade is reported if nothing was stored before, the version differs from
                // the stored one, the manager says a check is due, or the upgrade is forced. For
                // example, if the stored and new versions are both 2.1, the upgrade is not forced
                // and no check is due, the result is false.
                if (this.upgradeChecker.upgradeInfo == null || !upgradeInfo.getVersion().equals(this.upgradeChecker.upgradeInfo.getVersion()) || this.upgradeChecker.needCheckUpgradeInfo() || upgradeInfo.getForce()) {
                    hasUpgrade = true;
                }

                // The local save path is derived from the download URL and version before saving,
                // so the stored info includes it.
                upgradeInfo.setLoaclSavePath(this.upgradeChecker.getDownloadFilePath(upgradeInfo.getDownloadUrl(), upgradeInfo.getVersion()));

                this.upgradeChecker.upgradeInfo = upgradeInfo;
                this.upgradeChecker.saveUpgradeInfo();
                this.upgradeChecker.saveLastCheckDateCache();
            }

            if (this.callback != null) {
                // errCode is passed through unchanged. For a non-zero code, hasUpgrade stays false
                // and nothing is saved.
                this.callback.onResult(errCode, errMessage, hasUpgrade);
            }
        } catch (JSONException e) {
            Logger2.error(this.upgradeChecker.tag, "e = ", e);
            if (this.callback != null) {
                // A parse failure is reported as -20001, with an empty message and no upgrade.
                this.callback.onResult(-20001, "", false);
            }
        }
    }
}
