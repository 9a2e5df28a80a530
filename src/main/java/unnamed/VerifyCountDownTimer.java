package unnamed;

import android.os.CountDownTimer;

import com.fenrelor.syb.widget.dialog.VerifyCodeCheckDialog;

/**
 * Wait before another verify code may be asked for: the button counts the seconds down and is
 * usable again at the end.
 */
public class VerifyCountDownTimer extends CountDownTimer {
    public final VerifyCodeCheckDialog dialog;

    public VerifyCountDownTimer(VerifyCodeCheckDialog dialog, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.dialog = dialog;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (dialog.codeButton != null) {
            dialog.codeButton.setEnabled(false);
            dialog.codeButton.setText((millisUntilFinished / 1000) + "s后重新获取");
        }
    }

    @Override
    public void onFinish() {
        if (dialog.codeButton != null) {
            dialog.codeButton.setEnabled(true);
            dialog.codeButton.setText("重新获取");
        }
    }
}
