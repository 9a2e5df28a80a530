/*
 * Handles a tap on an in-game prop item. It records a tracking event and a keyword click on the
 * adapter, both keyed by the prop's id as text. It then opens the prop detail page through
 * NavigationUtil with the adapter's context.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.PropsSimpleInfo;
import com.fenrelor.syb.util.NavigationUtil;

public final class PropsItemClickListener implements View.OnClickListener {

    public final PropGoodListAdapter owner;
    public final PropsSimpleInfo propsInfo;

    public PropsItemClickListener(PropGoodListAdapter owner, PropsSimpleInfo propsInfo) {
        this.owner = owner;
        this.propsInfo = propsInfo;
    }

    @Override
    public final void onClick(View v) {
        PageTracker.trackEvent("ingameitem_click", String.valueOf(propsInfo.getId()));
        PropGoodListAdapter.onKeywordClick(owner, String.valueOf(propsInfo.getId()));
        NavigationUtil.getInstance().toPropsDetail(owner.getContext(),propsInfo.getId());
    }
}
