/*
 * Dialog click listener that calls unbindPhone on its ResetUserPhoneFragment for whichever button
 * it is attached to, without checking the which argument.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.client.myself.ResetUserPhoneFragment;

public class UnbindPhoneClickListener implements DialogInterface.OnClickListener {
    public final ResetUserPhoneFragment fragment;

    public UnbindPhoneClickListener( ResetUserPhoneFragment resetUserPhoneFragment) {
        this.fragment = resetUserPhoneFragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        this.fragment.unbindPhone();
    }
}
