package unnamed;

import android.content.Context;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.H5gCertificationInfo;

/**
 * The server's count of the day's play time after a report: it replaces the local count, and a
 * used-up day stops the game (event 22).
 */
public class AntiAdditionCallback extends ResultCallback5 {
    public final AntiAdditionCounter counter;

    public AntiAdditionCallback(AntiAdditionCounter counter, Context context) {
        super(context);
        this.counter = counter;
    }

    @Override
    public void onResult(int code, String msg, Object... objs) {
        if (code != 0 || objs.length == 0 || !(objs[0] instanceof H5gCertificationInfo)) {
            return;
        }
        H5gCertificationInfo info = (H5gCertificationInfo) objs[0];
        if (!info.antiAddiction) {
            return;
        }
        AntiAdditionCounter.setTotalMs(counter, info.onlineTime * (long) AntiAdditionCounter.getSecondMs());
        if (info.onlineTime >= info.limitTime && !counter.stopped) {
            AntiAdditionCounter.setStopped(counter, true);
            counter.timer.cancel();
            EventBus.getInstance().post(22, ResourceUtil.getFormattedString(R.string.anti_addition_dialog_content,
                    AntiAdditionCounter.formatDecimal(info.limitTime, 60 * 60)));
        }
    }
}
