/*
 * Click handler that opens the detail screen for one props item, identified by the captured
 * PropsSimpleInfo's id.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.PropsSimpleInfo;
import com.fenrelor.syb.util.NavigationUtil;

import java.util.List;

public final class PropsDetailClickListener implements View.OnClickListener {
    public final PropsSimpleInfo propsInfo;

    public final PropsDetailAdapter holder;

    public final BaseViewHolder viewHolder;

    public final List items;

    public PropsDetailClickListener(final PropsSimpleInfo propsInfo, final PropsDetailAdapter adapter, final
            BaseViewHolder viewHolder, final List items) {
        this.propsInfo = propsInfo;
        this.holder = adapter;
        this.viewHolder = viewHolder;
        this.items = items;
    }

    @Override
    public final void onClick(View view) {
        // The Context is the adapter's, not the clicked view's. The id is read when the click
        // happens, so changes made to the same PropsSimpleInfo object after binding are seen.
        NavigationUtil.getInstance().toPropsDetail(holder.getContext(), propsInfo.getId());
    }
}
