/*
 * Dialog button listener that sends the user from the payment-password screen to the phone-binding
 * page, whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.client.myself.SetPaymentPasswordActivity;
import com.fenrelor.syb.util.NavigationUtil;

public class BindPhoneClickListener2 implements DialogInterface.OnClickListener {
    public final SetPaymentPasswordActivity activity;
    public BindPhoneClickListener2(SetPaymentPasswordActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(DialogInterface dialog, int which) {
        NavigationUtil.getInstance().toBindUserPhone(activity);
    }

}
