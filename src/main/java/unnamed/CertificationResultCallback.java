/*
 * Turns a certification query result into an anti-addiction decision for the owning counter. A
 * non-zero status is ignored. On status 0 the returned online time goes into the counter's total.
 * The code then either reports the elapsed time or checks the server time against allowed hours.
 * Both stopping branches post event 22 with a text and then mark the counter stopped.
 */
package unnamed;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.H5gCertificationInfo;

public class CertificationResultCallback extends ResultCallback5 {
    public final AntiAdditionCounter owner;

    public CertificationResultCallback(AntiAdditionCounter owner, Object target) {
        super(target);
        this.owner = owner;
    }

    @Override public void onResult(int status, String msg, Object... objs) {
        if (status == 0) {
            H5gCertificationInfo info = (H5gCertificationInfo) objs[0];

            // This stores online time multiplied by getSecondMs(), and the comparison on the next
            // line reads it back.
            AntiAdditionCounter.setTotalMs(owner, info.getOnlineTime() * AntiAdditionCounter.getSecondMs());
            if (AntiAdditionCounter.getTotalMs(owner) >= AntiAdditionCounter.getElapsedMs(owner)) {
                // Elapsed milliseconds become whole seconds before formatting, so 7,200,000 ms is
                // passed as 7200.
                String dtmsg = AntiAdditionCounter.formatDecimal((int) (AntiAdditionCounter.getElapsedMs(owner) / 1000L), 3600);
                String msggase = ResourceUtil.format(R.string.anti_addition_dialog_content, dtmsg);
                EventBus.getInstance().post(22, msggase);
                AntiAdditionCounter.setStopped(owner, true);
            } else {
                if (owner.isOutsideAllowedHours(info.getServerTime())) {
                    String dtmsg = ResourceUtil.getString(R.string.anti_addition_dialog_content2);
                    EventBus.getInstance().post(22, dtmsg);
                    AntiAdditionCounter.setStopped(owner, true);
                }
            }
        }
    }
}
