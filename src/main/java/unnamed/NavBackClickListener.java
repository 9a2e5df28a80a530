/*
 * A click acts as the system back key on the activity hosting the fragment.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.act.ActivitiesFragment;

public class NavBackClickListener implements View.OnClickListener {
    public final ActivitiesFragment fragment;

    public NavBackClickListener(ActivitiesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // A detached fragment has no activity; the click is then ignored.
        if (fragment.getActivity() != null) {
            fragment.getActivity().onBackPressed();
        }
    }
}
