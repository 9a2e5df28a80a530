/*
 * Click listener that calls ActListFragment.finishActivity on any click, whichever view was
 * clicked.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.act.ActListFragment;

public final class FinishActivityClickListener2 implements View.OnClickListener {
    public final ActListFragment fragment;

    public FinishActivityClickListener2(ActListFragment actListFragment) {
        this.fragment = actListFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.finishActivity();
    }
}
