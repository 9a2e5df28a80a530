/*
 * Recycler adapter for the trade page's played-games row. Each row binds a grid of up to four
 * games from its TradeInfo, plus an all-games link. Tapping a game logs an event and opens that
 * game's listing, and tapping the link logs a different event and opens the played-games list. The
 * outer adapter is the link's click listener, while each inner grid adapter serves as both the
 * data source and the item-click listener for its grid.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.model.TradeInfo;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.widget.recycler.MyGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易页面推荐适配器
 */
public class TradeMyPlayAdapter extends BaseRecyclerAdapter<TradeInfo,TradeMyPlayAdapter.PlayListViewHolder> implements View.OnClickListener{
    public Context context;

    public TradeMyPlayAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only the all-games view is handled. Clicks on other ids are ignored.
        if (id == R.id.tv_to_all_game) {
            trackAllGamesClick();
            NavigationUtil.getInstance().toMyPlayedGameList(context,2);
            return;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull PlayListViewHolder playListViewHolder, @NonNull TradeInfo tradeInfo) {
        // A new grid adapter is built on every bind and copies the row's games, so rows never
        // share a list. getmMyPlays must not return null, because addAll is called on it.
        MyPlayGridAdapter adapter = new MyPlayGridAdapter();
        adapter.setPlays(tradeInfo.getmMyPlays());
        playListViewHolder.gridView.setDividerColor(R.color.d_gray_4);
        playListViewHolder.gridView.setAdapter(adapter);
        playListViewHolder.gridView.setOnItemClickListener(adapter);
        // The same outer adapter handles the link click for every row.
        playListViewHolder.allGamesView.setOnClickListener(this);
        adapter.notifyDataSetChanged();
    }

    public class PlayListViewHolder extends BaseViewHolder {

        public TextView allGamesView;
        public MyGridView gridView;

        public PlayListViewHolder(View itemView) {
            super(itemView);
            allGamesView = itemView.findViewById(R.id.tv_to_all_game);
            gridView = itemView.findViewById(R.id.grid_view);

        }
    }


    private class MyPlayGridAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

        public List<TradeInfo.MyPlay> plays = new ArrayList<>();

        public void setPlays(List<TradeInfo.MyPlay> plays) {
            this.plays.clear();
            this.plays.addAll(plays);
        }

        @Override
        public int getCount() {
            if (plays == null) {
                return 0;
            }
            // Caps the grid at four cells. For example, six games show only the first four.
            return plays.size() <= 4 ? plays.size() : 4;
        }

        @Override
        public Object getItem(int position) {
            return plays.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the item id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            GameItemHolder holder;
            if (convertView == null) {
                // Inflated with a null parent, so inflate does not apply the layout params of the
                // layout's root.
                convertView = View.inflate(parent.getContext(), R.layout.item_game_trade, null);
                holder = new GameItemHolder(convertView);
                // The holder goes in the plain tag and the position in a keyed tag, so neither
                // overwrites the other.
                convertView.setTag(holder);
            } else {
                holder = (GameItemHolder) convertView.getTag();
            }
            convertView.setTag(R.id.position, position);
            bindItem(holder, plays.get(position));
            return convertView;
        }

        public void bindItem(GameItemHolder holder, TradeInfo.MyPlay game) {
            holder.nameView.setText(game.getGameName());
            // For example, a count of 3 gives "3个子账户在售".
            holder.countView.setText(String.valueOf(game.getCount()) + "个子账户在售");

            ImageLoader imageLoader = ServiceLocator.get(ImageLoader.class);
            // The icon is loaded through the shared ImageLoader that ServiceLocator returns.
            imageLoader.loadGameIcon(context, game.getIconUrl(), holder.iconView);
        }

        class GameItemHolder {

            public View itemView;
            public SimpleDraweeView iconView;
            public TextView nameView;
            public TextView countView;

            public GameItemHolder(View itemView) {
                this.itemView = itemView;
                iconView = (SimpleDraweeView) itemView.findViewById(com.fenrelor.ttwj.R.id.game_icon);
                nameView = (TextView) itemView.findViewById(R.id.tv_game_name);
                countView = (TextView) itemView.findViewById(R.id.tv_game_trade_count);
            }
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Logs first, then navigates. The position indexes the same capped list that the grid
            // shows.
            trackSuggestClick();
            TradeInfo.MyPlay game = plays.get(position);
            NavigationUtil.getInstance().toSingleInventoryList(context,game.getGameName(), game.getGameID());
        }
    }


    @NonNull
    @Override
    public PlayListViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.item_my_play_trade, viewGroup, false);
        return new PlayListViewHolder(view);
    }


    public final void trackSuggestClick() {
        // Logged when a game in the grid is tapped, under the trade main page name.
        LogFacade.logEvent("Trade_Main_Page","Trade_Lilaccount_Suggest_Click");
    }
    public final void trackAllGamesClick() {
        // Logged when the all-games link is tapped, under the same page name.
        LogFacade.logEvent("Trade_Main_Page","Trade_Lilaccount_Suggest_All_Click");
    }

}
