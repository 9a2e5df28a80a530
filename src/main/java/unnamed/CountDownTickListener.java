/*
 * Drives the countdown text of a TTAlertStyleCountDownDialogFragment. Each tick turns milliseconds
 * into whole seconds and either hands them to the fragment's callback or writes a default label.
 * At zero, and again in end(), the fragment is marked confirmed before the dialog is dismissed.
 */
package unnamed;

import android.widget.TextView;

import com.fenrelor.syb.widget.dialog.TTAlertStyleCountDownDialogFragment;

import java.util.Locale;

public class CountDownTickListener implements CountDownTimer2.TickListener {

    public final TextView countdownView;

    public final TTAlertStyleCountDownDialogFragment fragment;

    public CountDownTickListener(TTAlertStyleCountDownDialogFragment fragment, TextView view) {
        this.fragment = fragment;
        this.countdownView = view;
    }

    @Override
    public void onTick(long seconds) {
        // Integer division truncates, so 2999 ms shows as 2 seconds.
        seconds /= 1000;

        // Confirmation is recorded before dismiss, and the display update below still runs on this
        // final tick.
        if (seconds <= 0) {
            TTAlertStyleCountDownDialogFragment.setConfirmed(fragment, true);
            fragment.dismiss();
        }

        if (fragment.countDownCallback != null) {
            fragment.countDownCallback.onCountDown(fragment.getDialog(), seconds, countdownView);
        } else {
            countdownView.setText(String.format(Locale.getDefault(), "%d秒后自动关闭", seconds));
        }
    }

    @Override
    public void end() {
        TTAlertStyleCountDownDialogFragment.setConfirmed(fragment, true);

        // getDialog() can be null once the dialog no longer exists, so dismiss only when it is
        // present.
        if (fragment.getDialog() != null) {
            fragment.getDialog().dismiss();
        }
    }
}
