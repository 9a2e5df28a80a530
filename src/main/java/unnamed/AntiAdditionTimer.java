package unnamed;

import android.os.CountDownTimer;

import com.fenrelor.syb.R;

/**
 * Every two minutes of play: the time is added to the day's play time and reported; once the
 * day's limit is reached the game is stopped (event 22 with the message) and the counting ends.
 */
public class AntiAdditionTimer extends CountDownTimer {
    public final AntiAdditionCounter counter;

    public AntiAdditionTimer(AntiAdditionCounter counter, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.counter = counter;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The first tick comes at once, before any play time has passed.
        if (millisUntilFinished >= Integer.MAX_VALUE - AntiAdditionCounter.getSecondMs()) {
            return;
        }
        long played = AntiAdditionCounter.getTotalMs(counter) + AntiAdditionCounter.ADDITION_WINDOW_MS;
        AntiAdditionCounter.setTotalMs(counter, played);
        AntiAdditionCounter.report(counter, false);
        long limit = AntiAdditionCounter.getElapsedMs(counter);
        if (played >= limit) {
            AntiAdditionCounter.setStopped(counter, true);
            cancel();
            EventBus.getInstance().post(22, ResourceUtil.getFormattedString(R.string.anti_addition_dialog_content,
                    AntiAdditionCounter.formatDecimal((int) (limit / 1000L), 60 * 60)));
        }
    }

    @Override
    public void onFinish() {
    }
}
