/*
 * Click listener that calls onBackPressed on the top-up package detail fragment's activity.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.act.TopUpPkgDetailFragment;

public class TopUpDetailBackListener implements View.OnClickListener {
    public final TopUpPkgDetailFragment fragment;

    public TopUpDetailBackListener(TopUpPkgDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // getActivity() is null when the fragment is detached. This check skips the click in that
        // case instead of throwing.
        if (fragment.getActivity() != null) {
            fragment.getActivity().onBackPressed();
        }
    }
}
