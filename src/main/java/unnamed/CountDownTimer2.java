/*
 * Wraps an Android CountDownTimer so that a dialog can restart, stop and observe one countdown.
 * Each tick rewrites the button label and notifies the tick listener. The finish restores the
 * label and calls the tick listener's end before the finish listener. Listeners and the label are
 * read as each tick fires, so they may be set before or after start.
 */
package unnamed;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

/**
 * Countdown of a dialog: ticks every interval with the milliseconds left and, when a button is
 * given, shows the seconds left after the button's text ("确定(5s)").
 */
public class CountDownTimer2 {

    public interface TickListener {
        void onTick(long millisUntilFinished);

        void end();
    }

    public final View button;
    public final long intervalMillis;
    public CountDownTimer timer;
    public TickListener tickListener;
    public CountDownManager.FinishListener finishListener;
    public CharSequence buttonText;

    public CountDownTimer2(View button, int intervalSeconds) {
        this.button = button;
        // Intervals below one second are raised to one second: 0 gives 1000 ms, and 3 gives 3000
        // ms.
        this.intervalMillis = Math.max(1, intervalSeconds) * 1000L;
    }

    public void setOnTickListener(TickListener listener) {
        this.tickListener = listener;
    }

    public void setFinishListener(CountDownManager.FinishListener listener) {
        this.finishListener = listener;
    }

    public void setButtonText(CharSequence text) {
        this.buttonText = text;
    }

    public void start(long millisInFuture) {
        // Cancelling first keeps one timer per object, so a restart does not leave an older
        // countdown ticking.
        cancel();
        timer = new CountDownTimer(millisInFuture, intervalMillis) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The seconds are rounded up: 4001 ms left shows 5s, and 4000 ms shows 4s.
                if (button instanceof TextView && buttonText != null) {
                    ((TextView) button).setText(buttonText + "(" + ((millisUntilFinished + 999) / 1000) + "s)");
                }
                if (tickListener != null) {
                    tickListener.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                if (button instanceof TextView && buttonText != null) {
                    ((TextView) button).setText(buttonText);
                }
                if (tickListener != null) {
                    tickListener.end();
                }
                if (finishListener != null) {
                    finishListener.onFinish();
                }
            }
        };
        timer.start();
    }

    public void startCountDown(long millisInFuture) {
        start(millisInFuture);
    }

    public void cancel() {
        if (timer != null) {
            // A cancelled Android timer does not call onFinish, so stop and cancel leave the label
            // with its last seconds suffix.
            timer.cancel();
            timer = null;
        }
    }

    public void stop() {
        cancel();
    }
}
