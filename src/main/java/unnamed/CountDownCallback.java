package unnamed;

import android.content.DialogInterface;
import android.widget.TextView;

/**
 * Countdown dialog events: each tick with the time left, and the dismiss with whether the user
 * confirmed.
 */
public interface CountDownCallback {
    void onCountDown(DialogInterface dialog, long millisUntilFinished, TextView countDownView);

    void onDismiss(boolean confirmed);
}
