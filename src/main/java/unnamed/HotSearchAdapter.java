package unnamed;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameHotSearchType;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.widget.CateGameCardItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门搜索：标题加一格格热门游戏（图标和名字），点游戏进入详情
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
        list.setLayoutManager(new GridLayoutManager(context, 4));
        list.setNestedScrollingEnabled(false);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, GameHotSearchType item) {
        holder.setText(R.id.title, StringUtils2.isEmpty(item.getTitleName()) ? "热门搜索" : item.getTitleName());
        RecyclerView list = holder.getView(R.id.hot_list);
        list.setAdapter(new HotGameAdapter(item.getGameTypeList()));
    }

    static class HotGameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final List<GameInfo> games;

        HotGameAdapter(List<GameInfo> games) {
            this.games = games == null ? new ArrayList<GameInfo>() : games;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            CateGameCardItemView view = new CateGameCardItemView(parent.getContext());
            view.eventName = "热门搜索";
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((CateGameCardItemView) holder.itemView).bindGameInfo(games.get(position), false);
        }

        @Override
        public int getItemCount() {
            return games.size();
        }
    }
}
