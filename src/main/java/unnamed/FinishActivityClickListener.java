/*
 * Dialog listener that finishes the fragment's activity on any button press; the button argument
 * is ignored, so positive, negative and neutral buttons all act the same.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.client.trade.step.StepSelectChildAccountFragment;

public class FinishActivityClickListener implements DialogInterface.OnClickListener
{
    public FinishActivityClickListener(StepSelectChildAccountFragment fragment) {
        this.fragment = fragment;
    }

    public final StepSelectChildAccountFragment fragment;

    @Override
    public void onClick(DialogInterface dialog, int i)
    {
         this.fragment.finishActivity();
    }
}
