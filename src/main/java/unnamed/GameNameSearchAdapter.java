/*
 * Recycler adapter that lists GameNameSelectInfo entries by name. Each row is inflated from
 * item_game_search_select, shows the game name and sends clicks to a SearchHotGameClickListener
 * built with that row's data.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrelor.syb.model.GameNameSelectInfo;
import com.fenrelor.ttwj.R;

public class GameNameSearchAdapter extends BaseRecyclerAdapter<GameNameSelectInfo, GameNameSearchAdapter.GameNameViewHolder> {
    public Context context;

    public GameNameSearchAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull GameNameViewHolder holder, @NonNull GameNameSelectInfo data) {
        TextView textView = holder.getView(R.id.game_name);
        textView.setText(data.getGameName());
        // A fresh listener is made on every bind, so a recycled row reports the data it shows now.
        holder.itemView.setOnClickListener(new SearchHotGameClickListener(this, data));
    }

    @NonNull
    @Override
    public GameNameViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent only
        // supplies layout params.
        View view = inflater.inflate(com.fenrelor.syb.R.layout.item_game_search_select, parent, false);
        return new GameNameViewHolder(view);
    }

    static class GameNameViewHolder extends BaseViewHolder {
        public TextView nameView;

        public GameNameViewHolder(View itemView) {
            super(itemView);
            // The same game_name view is also fetched through holder.getView when binding.
            nameView = itemView.findViewById(R.id.game_name);
        }
    }
}
