/*
 * Opens the props detail screen for the clicked item, using the adapter's context and the item's
 * id. The view passed to onClick is not read, so the same listener works on any view.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.PropsSimpleInfo;
import com.fenrelor.syb.util.NavigationUtil;

public final class PropsClickListener2 implements View.OnClickListener {
    public final PropsSimpleInfo info;
    public final PropsDetailAdapter adapter;
    public final BaseViewHolder holder;

    public PropsClickListener2(PropsSimpleInfo propsSimpleInfo, PropsDetailAdapter propsDetailAdapter, BaseViewHolder viewHolder) {
        this.info = propsSimpleInfo;
        this.adapter = propsDetailAdapter;
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View it) {
        NavigationUtil.getInstance().toPropsDetail(this.adapter.getContext(), this.info.getId());
    }
}
