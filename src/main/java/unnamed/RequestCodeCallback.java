package unnamed;

import android.content.Context;

import com.fenrelor.syb.client.trade.step.TradeVerifyFragment;

/**
 * The verification code was sent: the "get code" button counts down 60 seconds before it can be
 * tapped again.
 */
public class RequestCodeCallback extends ResponseCallback {
    public final TradeVerifyFragment fragment;

    public RequestCodeCallback(TradeVerifyFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int code, String msg, Object... objs) {
        UiUtils.dismissLoading();
        if (fragment.countDownTimer != null) {
            fragment.countDownTimer.cancel();
        }
        fragment.countDownTimer = new VerifyCodeTimer(60000L, 1000L, fragment.getCodeButton,
                fragment.getCodeButton.getText().toString());
        fragment.countDownTimer.start();
    }
}
