/*
 * Click listener that forwards a click to the host activity's back handling, guarded by the
 * fragment's isStateSaved flag.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import android.support.v4.app.Fragment;

/**
 * Navigates back unless the fragment's state has already been saved.
 */
public class SearchBackClickListener implements View.OnClickListener {
    public final Fragment fragment;

    public SearchBackClickListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        FragmentActivity activity = fragment.getActivity();
        // Fragment back-stack operations after onSaveInstanceState throw IllegalStateException, so
        // this check skips the click in that state.
        if (!fragment.isStateSaved()) {
            activity.onBackPressed();
        }
    }
}
