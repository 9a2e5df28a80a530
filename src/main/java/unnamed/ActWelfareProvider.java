/*
 * Adapter for welfare groups: each row holds a nested vertical list whose adapter, a
 * WelfareInfoBinder, is built from the group's welfare entries and this provider. The layout
 * manager is set once when the holder is created, and the adapter is set on every bind.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.ActWelfareList;

/**
 * 福利页的活动列表：一个纵向列表，每项由 WelfareInfoBinder 绑定（封面、标题、点击打开链接）
 */
public final class ActWelfareProvider extends BaseRecyclerAdapter<ActWelfareList, BaseViewHolder> {

    public final Context context;

    public ActWelfareProvider(Context context) {
        this.context = context;
    }

    public final Context getContext() {
        return context;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        BaseViewHolder holder = new BaseViewHolder(inflater.inflate(R.layout.item_act_welfare_list, parent, false));
        RecyclerView list = holder.getView(R.id.recycler_view);
        // This is done in creation rather than binding, so a recycled holder keeps its layout
        // manager and only gets a new adapter.
        list.setLayoutManager(new LinearLayoutManager(context));
        // The outer list scrolls; the inner one only lays its items out.
        list.setNestedScrollingEnabled(false);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, ActWelfareList item) {
        RecyclerView list = holder.getView(R.id.recycler_view);
        // A new adapter is built for each bind, so a recycled row shows only the new group's
        // entries.
        list.setAdapter(new WelfareInfoBinder(this, item, R.layout.item_act_welfare, item.getWelfareList()));
    }
}
