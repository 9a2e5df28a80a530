/*
 * Click listener that reloads the held CateFragmentV2 by calling its requestData each time the
 * attached view is clicked.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.cate.CateFragmentV2;

public final class CateRefreshClickListener implements View.OnClickListener {
    public final CateFragmentV2 fragment;

    public CateRefreshClickListener(CateFragmentV2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        fragment.requestData();
    }
}
