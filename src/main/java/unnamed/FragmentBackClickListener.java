/*
 * On a back click, lets the list fragment run its own back handling first and then asks its
 * activity to perform a back press.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;

public final class FragmentBackClickListener implements View.OnClickListener {
    public final SimpleMultiTypeListFragment fragment;

    public FragmentBackClickListener(SimpleMultiTypeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // getActivity is null once the fragment is detached, and in that case the click does
        // nothing.
        if (fragment.getActivity() != null) {
            fragment.onClickNavBack();
            fragment.getActivity().onBackPressed();
        }
    }
}
