/*
 * Counts down on a verification code button. Each tick disables the TextView and shows the
 * remaining seconds on a disabled background. On finish the timer restores the idle text, enables
 * the view and sets the normal login background.
 */
package unnamed;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.fenrelor.syb.R;

public class VerifyCodeTimer extends CountDownTimer {

    // 倒计时完成后的显示文本
    private String idleText;

    private TextView textView;

    //时间为毫秒
    public VerifyCodeTimer(long millisInFuture, long countDownInterval, TextView tv, final String idleText) {
        super(millisInFuture, countDownInterval);
        this.textView = tv;
        this.idleText = idleText;
    }

    @Override
    public void onFinish() {
        this.textView.setText(idleText);
        this.textView.setEnabled(true);
        this.textView.setBackgroundResource(R.drawable.selector_login_btn_v2);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        this.textView.setEnabled(false);
        // The seconds shown are truncated, so 59,999 ms left shows as 59.
        this.textView.setText(ResourceUtil.getString(R.string.verify_code_re_gain_hint, millisUntilFinished / 1000));
        this.textView.setBackgroundResource(R.drawable.selector_login_btn_disabled);
    }
}
