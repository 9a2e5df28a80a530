/*
 * Click listener that dismisses the GAllDetailFragment it was built with, whichever view was
 * clicked.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.game.detail.GAllDetailFragment;

public class DismissClickListener2 implements View.OnClickListener {

    public final GAllDetailFragment fragment;

    public DismissClickListener2(GAllDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dismiss();
    }
}
