/*
 * Click handler that hands the click to its TextEditFragment by calling the fragment's
 * finishActivity.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.trade.step.TextEditFragment;

public class FinishClickListener implements View.OnClickListener {
    public final TextEditFragment fragment;

    public FinishClickListener(TextEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.finishActivity();
    }
}
