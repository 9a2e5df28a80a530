/*
 * GameListAdapter2 variant that lays games out as cards. It inflates item_game_card_v2 but keeps
 * the parent's ViewHolder type and binding, so the parent's binding runs against the card layout.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameInfo;

public class GameCardAdapter2 extends GameListAdapter2{

    public GameCardAdapter2(Context context, String pageName) {
        super(context, pageName);
    }

    @Override
    public void onBindViewHolder(@NonNull GameListAdapter2.ViewHolder holder, @NonNull final GameInfo loginGameInfo) {
        // Adds nothing to the parent's binding.
        super.onBindViewHolder(holder, loginGameInfo);
    }

    @NonNull
    @Override
    public GameListAdapter2.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.item_game_card_v2, parent, false);
        return new GameListAdapter2.ViewHolder(view);
    }
}
