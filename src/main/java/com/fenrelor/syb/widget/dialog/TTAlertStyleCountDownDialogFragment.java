/*
 * Alert dialog with a countdown. When the arguments hold a positive "count_time", it starts a
 * CountDownTimer2 and lets a tick listener update the hint view. On dismissal it cancels the timer
 * and tells countDownCallback whether the dialog was confirmed. setConfirmed is the static hook
 * that sets that flag.
 */
package com.fenrelor.syb.widget.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenrelor.syb.R;

import unnamed.CountDownCallback;
import unnamed.CountDownTickListener;
import unnamed.CountDownTimer2;

public class TTAlertStyleCountDownDialogFragment extends TTAlertStyleDialogFragment {
    public boolean confirmed;

    //倒计时
    public CountDownTimer2 countDownTimer;

    //倒计时的回调
    public CountDownCallback countDownCallback;

    public static boolean setConfirmed(TTAlertStyleCountDownDialogFragment fragment, boolean confirmed) {
        fragment.confirmed = confirmed;
        return confirmed;
    }

    @Override
    public int getLayoutResId() {
        Bundle arguments = getArguments();

        if (arguments != null) {
            int layoutResId = arguments.getInt("LayoutResId", 0);
            if (layoutResId > 0) {
                return layoutResId;
            }
        }
        return R.layout.dialog_new_alert_confirm_count_down;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The timer is created even without a count time, so onDismiss has one to cancel once the
        // view was created.
        countDownTimer = new CountDownTimer2(null, 1);
        final TextView countDownTxt = (TextView) view.findViewById(R.id.dialog_count_down_hint);
        Bundle bundle = getArguments();
        if (null != bundle) {
            long countTime = bundle.getLong("count_time", 0);
            if (countTime > 0) {
                // A zero, negative or missing "count_time" leaves the timer unstarted and the hint
                // text untouched.
                countDownTimer.startCountDown(countTime);
                countDownTimer.setOnTickListener(new CountDownTickListener(this, countDownTxt));
            }
        }
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        countDownTimer.cancel();
        if (countDownCallback != null) {
            // confirmed stays false unless setConfirmed was called before the dismissal.
            countDownCallback.onDismiss(confirmed);
        }
    }

    public void setCountDownCallback(CountDownCallback countDownCallback) {
        this.countDownCallback = countDownCallback;
    }
}
