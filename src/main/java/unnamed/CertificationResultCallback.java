package unnamed;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.H5gCertificationInfo;

public class CertificationResultCallback extends ResultCallback5 {
    public final AntiAddictionHelper owner;

    public CertificationResultCallback(AntiAddictionHelper owner, Object target) {
        super(target);
        this.owner = owner;
    }

    @Override public void onResult(int status, String msg, Object... objs) {
        // A non-zero status is ignored and no event is posted.
        if (status == 0) {
            // On success, objs[0] must be an H5gCertificationInfo.
            H5gCertificationInfo info = (H5gCertificationInfo) objs[0];

            // Online time is scaled before it is compared with the limit.
            AntiAddictionHelper.setOnlineTime(owner, info.getOnlineTime() * AntiAddictionHelper.getTimeScale());
            if (AntiAddictionHelper.getOnlineTime(owner) >= AntiAddictionHelper.getTimeLimit(owner)) {
                // The limit is stored in milliseconds and formatted in seconds. For example,
                // 7200000 becomes 7200.
                String dtmsg = AntiAddictionHelper.formatDuration((int) (AntiAddictionHelper.getTimeLimit(owner) / 1000L), 3600);
                String msggase = ResourceUtil.format(R.string.anti_addition_dialog_content, dtmsg);
                EventCenter.getInstance().post(22, msggase);
                AntiAddictionHelper.setNeverNotify(owner, true);
            } else {
                // Below the limit, a restricted server time still triggers event 22, with a
                // different message.
                if (owner.isRestrictedTime(info.getServerTime())) {
                    String dtmsg = ResourceUtil.getString(R.string.anti_addition_dialog_content2);
                    EventCenter.getInstance().post(22, dtmsg);
                    AntiAddictionHelper.setNeverNotify(owner, true);
                }
            }
        }
    }
}
