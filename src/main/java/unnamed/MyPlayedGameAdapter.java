/*
 * Recycler adapter that lists TradeInfo.MyPlay entries with an icon, a name and a count line. Each
 * holder is its own click listener on R.id.item. The adapter's mode decides both which count is
 * shown and where a tap navigates.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.model.TradeInfo;
import com.fenrelor.syb.util.NavigationUtil;

public class MyPlayedGameAdapter extends BaseRecyclerAdapter<TradeInfo.MyPlay,MyPlayedGameAdapter.MyPlayedGameViewHolder>{

    public Context context;

    /**
     * Mode 1 and 3 show the child-user count and open child-account selection with step 1 or 3.
     * Mode 2 shows the total count and opens the inventory list. Any other value shows the total
     * count, and a tap does nothing.
     */
    public int mode;

    public MyPlayedGameAdapter(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    public static int getMode(MyPlayedGameAdapter adapter) {
        return adapter.mode;
    }

    public static Context getContext(MyPlayedGameAdapter adapter) {
        return adapter.context;
    }


    @Override
    public void onBindViewHolder(@NonNull MyPlayedGameViewHolder holder, @NonNull TradeInfo.MyPlay play) {
        // The entry is stored on the holder before the click listener is set, so a tap on a
        // recycled row uses the entry bound to it last.
        holder.setPlay(play);
        holder.setOnClickListener(R.id.item, holder);
        ServiceLocator.get(ImageLoader.class).loadGameIcon(context, play.getIconUrl(), (SimpleDraweeView) holder.getView(com.fenrelor.ttwj.R.id.game_icon));
        holder.setText(com.fenrelor.ttwj.R.id.game_name, play.getGameName());
        if (mode == 1 || mode == 3) {
            holder.setText(R.id.count_selling, ResourceUtil.getString(R.string.count_game_account_sell, play.getChildUserCount()));
        } else {
            holder.setText(R.id.count_selling, ResourceUtil.getString(R.string.count_game_account_all_sell, play.getCount()));
        }
    }

    @NonNull
    @Override
    public MyPlayedGameViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new MyPlayedGameViewHolder(inflater.inflate(R.layout.item_my_played_game, parent, false));
    }

    class MyPlayedGameViewHolder extends BaseViewHolder implements View.OnClickListener {
        public TradeInfo.MyPlay play;

        public MyPlayedGameViewHolder(View itemView) {
            super(itemView);
        }

        public void setPlay(TradeInfo.MyPlay play) {
            this.play = play;
        }

        @Override
        public void onClick(View v) {
            // Only taps on R.id.item navigate; taps on other ids are ignored.
            int id = v.getId();
            if (id == R.id.item) {
                switch (mode) {
                    case 1:
                        NavigationUtil.getInstance().toSelectChildAccountStep(context, play.getBundleID(), 1);
                        break;
                    case 2:
                        NavigationUtil.getInstance().toSingleInventoryList(context, play.getGameName(), play.getGameID());
                        break;
                    case 3:
                        NavigationUtil.getInstance().toSelectChildAccountStep(context, play.getBundleID(), 3);
                }
            }
        }
    }

}
