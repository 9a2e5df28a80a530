package unnamed;

import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.myself.ChangeUserPhoneActivity;

/**
 * 单击事件
 *
 */
public class ChangePhoneClickListener implements View.OnClickListener {
    public final ChangeUserPhoneActivity activity;

    public ChangePhoneClickListener(ChangeUserPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The code button id comes from com.fenrelor.ttwj.R and the confirm id from
            // com.fenrelor.syb.R, and both must match the inflated layout.
            case com.fenrelor.ttwj.R.id.get_verificationcode_btn:
                // codeSent and the confirm button state change before the request is sent,
                // regardless of its outcome.
                activity.codeSent = true;
                activity.updateConfirmBtnState();
                activity.requestVerifyCode(activity.currentPhoneView.getText().toString());
                break;
            case R.id.confirm_btn:
                activity.checkVerifyCode(activity.codeEdit.getText().toString());
                break;
            default:
        }
    }

}
