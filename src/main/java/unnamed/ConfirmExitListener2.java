/*
 * Confirming closes the dialog and then finishes the activity that hosts the recycle confirmation
 * fragment.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.client.trade.step.RecycleConfirmFragment;

/**
 * Confirming "取消回收" leaves the recycle screen.
 */
public class ConfirmExitListener2 implements DialogInterface.OnClickListener {
    public final RecycleConfirmFragment fragment;

    public ConfirmExitListener2(RecycleConfirmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The fragment may already be detached when the click arrives, and then getActivity()
        // returns null.
        if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }
}
