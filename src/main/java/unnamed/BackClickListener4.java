/*
 * Back button of the category fragment: a tap acts as the system back key on the fragment's
 * activity.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.cate.CateFragmentV2;

public class BackClickListener4 implements View.OnClickListener {
    public final CateFragmentV2 fragment;

    public BackClickListener4(CateFragmentV2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // A detached fragment has no activity, so the tap is then ignored.
        if (fragment.getActivity() != null) {
            fragment.getActivity().onBackPressed();
        }
    }
}
