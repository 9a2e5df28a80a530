/*
 * Shows a list of games as cards built in code. Each bind gives the card a new click listener that
 * holds that position's game and holder. The list is used as given, not copied.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.widget.CateGameCardItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * The hot games of the search screen, one card (icon and name) each; a tap goes through
 * HotGameClickListener.
 */
public class HotGameAdapter extends RecyclerView.Adapter<HotGameAdapter.ViewHolder> {
    public final Context context;
    public final List<GameInfo> games;

    public HotGameAdapter(Context context, List<GameInfo> games) {
        this.context = context;
        // A null list becomes an empty one, so getItemCount returns 0 instead of throwing.
        this.games = games == null ? new ArrayList<GameInfo>() : games;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final HotGameAdapter outer = HotGameAdapter.this;

        public ViewHolder(CateGameCardItemView view) {
            super(view);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The card is built in code rather than inflated; full width with wrapping height lets it
        // fill its grid cell.
        CateGameCardItemView view = new CateGameCardItemView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GameInfo game = games.get(position);
        ((CateGameCardItemView) holder.itemView).bindGameInfo(game, false);
        // The listener is set on every bind because recycled views get new positions; an old
        // listener would still point at the previous game.
        holder.itemView.setOnClickListener(new HotGameClickListener(holder, game));
    }

    @Override
    public int getItemCount() {
        return games.size();
    }
}
