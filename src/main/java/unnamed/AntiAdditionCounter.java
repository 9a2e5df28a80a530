/*
 * Enforces play-time limits for one user. startAntiAddition first checks the hour of a given time,
 * then compares the allowed and used seconds. When either check blocks play, it posts event 22
 * with the dialog text and returns; otherwise it starts the timer. reportAntiAddition sends an
 * online report with a two-minute window unless it is skipped or stopped. totalMs, elapsedMs and
 * stopped are shared state that the static accessors expose, and reset clears them.
 */
package unnamed;

import android.os.CountDownTimer;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.App;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Calendar;

/**
 * 防沉迷
 */
public class AntiAdditionCounter {
    public String userId;

    public AntiAdditionCounter(String userId) {
        this.userId = userId;
    }

    public long totalMs;
    public long elapsedMs;
    public boolean stopped = false;

    public static void report(AntiAdditionCounter counter, boolean skip) {
        counter.reportAntiAddition(skip);
    }

    public static long getElapsedMs(AntiAdditionCounter counter) {
        return counter.elapsedMs;
    }

    public static long getTotalMs(AntiAdditionCounter counter) {
        return counter.totalMs;
    }

    public static boolean setStopped(AntiAdditionCounter counter, boolean stopped) {
        counter.stopped = stopped;
        return stopped;
    }

    public static long setTotalMs(AntiAdditionCounter counter, long totalMs) {
        counter.totalMs = totalMs;
        return totalMs;
    }

    /**
     * 重置
     */
    public void reset() {
        // Both counters return to zero and stopped is cleared, so the next startAntiAddition
        // begins fresh. The timer is cancelled here, and startAntiAddition starts it again.
        elapsedMs = totalMs = 0;
        stopped = false;
        timer.cancel();
    }

    public static int startHour = 8;
    public static int endHour = 22;

    public static int MINUTE_MS = 60 * 1000;
    public static int SECOND_MS = 1000;
    public static int ADDITION_WINDOW_MS = 2 * MINUTE_MS;
    public static boolean enabled = false;

    public static int getSecondMs() {
        return SECOND_MS;
    }

    /**
     * Built once per counter with this counter, Integer.MAX_VALUE and ADDITION_WINDOW_MS.
     */
    public CountDownTimer timer = new AntiAdditionTimer(this, Integer.MAX_VALUE, ADDITION_WINDOW_MS);

    /**
     * 启动防沉迷
     */
    public void startAntiAddition(int elapsedMs, int totalMs, long checkTime) {
        Logger2.info("AntiAdditionCounter"," anti addition start");
        if (isOutsideAllowedHours(checkTime * SECOND_MS)) {
            String content = ResourceUtil.getString(R.string.anti_addition_dialog_content2);
            EventBus.getInstance().post(22, content);
            return;
        }
        this.totalMs = totalMs * SECOND_MS;
        this.elapsedMs = elapsedMs * SECOND_MS;

        // Example: totalMs 7200 s and elapsedMs 5400 s give 7200000 >= 5400000, so the dialog
        // shows formatDecimal(5400, 3600) = "1.5" and the timer is not started.
        if (this.totalMs >= this.elapsedMs) {
            String content = ResourceUtil.getFormattedString(R.string.anti_addition_dialog_content,
                    formatDecimal((int) (this.elapsedMs / 1000L), 60 * 60));

            EventBus.getInstance().post(22, content);
            return;
        }
        timer.start();
    }

    /**
     * 汇报防沉迷
     */
    public final void reportAntiAddition(boolean earsedMs) {
        if (earsedMs) {
            return;
        }
        if (stopped) {
            return;
        }
        ServiceLocator.get(AppService.class).antiAdditionOnline(userId,
                System.currentTimeMillis(),
                ADDITION_WINDOW_MS / 1000,
                new CertificationResultCallback(this, App.getInstance()));
    }

    /**
     * 检测是否是防沉迷时间
     *
     * @return true: 当前处于禁止游戏的时段
     * false: 当前处于允许游戏的时段
     */
    public boolean isOutsideAllowedHours(long timeMillis) {
        // Calendar.getInstance uses the device's default time zone. Example: 21:59 gives false,
        // while 22:00 and 07:59 give true.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        return (calendar.get(Calendar.HOUR_OF_DAY) < startHour
                || calendar.get(Calendar.HOUR_OF_DAY) >= endHour);
    }

    /**
     * 四舍五入保留1位小数
     */
    public static String formatDecimal(int number, int divisor) {
        BigDecimal numerator = new BigDecimal(number);
        BigDecimal denominator = new BigDecimal(divisor);
        // numerator/denominator四舍五入，保留1位小数
        BigDecimal quotient = numerator.divide(denominator, 1, RoundingMode.HALF_UP);
        String s = quotient.toString();
        // 当没有小数点的时候不处理
        if (s.indexOf(".") > 0) {
            // Strips a trailing zero, so "2.0" becomes "2." and then "2" after the next line;
            // "0.0" ends as "0".
            s = s.replaceAll("0+?$", "");
            s = s.replaceAll("[.]$", "");
        }
        return s;
    }

}
