/*
 * Click listener that opens a web view in the activity of the binder's owner fragment, loading the
 * URL from ServerUrls.getWzryPointsUrl() on every click.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.trade.props.PropsAppealRecordFragment;
import com.fenrelor.syb.util.NavigationUtil;

public final class AppealRecordClickListener implements View.OnClickListener
{
    public AppealRecordClickListener(PropsAppealRecordFragment.OrderItemBinder fragment)
    {
        this.fragment = fragment;
    }
    public final PropsAppealRecordFragment.OrderItemBinder fragment;
    @Override
    public final void onClick(View v) {
        NavigationUtil.getInstance().toWebView(fragment.owner.getActivity(), ServerUrls.getWzryPointsUrl());
    }
}
