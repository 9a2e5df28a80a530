package unnamed;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Back button: a dialog is closed; a screen (an activity, or the activity of a fragment) goes
 * back as the system back key does.
 */
public class BackClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final Activity activity;

    public BackClickListener(Fragment fragment) {
        this.fragment = fragment;
        this.activity = null;
    }

    public BackClickListener(Activity activity) {
        this.fragment = null;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity != null) {
            activity.onBackPressed();
        } else if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).dismissAllowingStateLoss();
        } else if (fragment.getActivity() != null) {
            // getActivity is null once the fragment is detached; the click is then ignored.
            fragment.getActivity().onBackPressed();
        }
    }
}
