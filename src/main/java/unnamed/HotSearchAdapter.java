/*
 * Each hot-search group becomes one row holding a title and a nested four-column grid. The grid is
 * set up once per row view and gets a new HotGameAdapter on every bind.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameHotSearchType;


/**
 * 热门搜索：标题加一格格热门游戏（HotGameAdapter：图标和名字，点游戏进入详情）
 */
public class HotSearchAdapter extends BaseRecyclerAdapter<GameHotSearchType, BaseViewHolder> {
    public final Context context;

    public HotSearchAdapter(Context context) {
        this.context = context;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        BaseViewHolder holder = new BaseViewHolder(inflater.inflate(R.layout.item_hot_search, parent, false));
        RecyclerView list = holder.getView(R.id.hot_list);
        // Four games per grid row; nested scrolling is off, so scroll gestures go to the outer
        // list and not to the inner grid.
        list.setLayoutManager(new GridLayoutManager(context, 4));
        list.setNestedScrollingEnabled(false);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, GameHotSearchType item) {
        // An empty or missing group title falls back to the fixed hot-search heading.
        holder.setText(R.id.title, StringUtils2.isEmpty(item.getTitleName()) ? "热门搜索" : item.getTitleName());
        RecyclerView list = holder.getView(R.id.hot_list);
        // HotGameAdapter turns a null game list into an empty one.
        list.setAdapter(new HotGameAdapter(context, item.getGameTypeList()));
    }
}
