/*
 * Dialog listener that, for any button, finishes the activity through the account info step
 * fragment.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.client.trade.step.StepAccountBaseInfoFragment;

public class StepFinishClickListener implements DialogInterface.OnClickListener {
	public final StepAccountBaseInfoFragment fragment;

	public StepFinishClickListener(StepAccountBaseInfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		fragment.finishActivity();
	}
}
