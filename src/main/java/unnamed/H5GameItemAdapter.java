/*
 * Binds each GameInfo into the platform's two-line list item and stores the item on the row view
 * as its tag. The adapter itself is the shared click listener: it reads the tag back and launches
 * the game with its id, bundle id, download URL, name and icon.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.util.NavigationUtil;

/**
 * A row of the H5 access test list: the game's name and address; a tap opens the game in the H5
 * game screen.
 */
public class H5GameItemAdapter extends BaseRecyclerAdapter<GameInfo, BaseViewHolder> implements View.OnClickListener {
    public final FragmentActivity activity;

    public H5GameItemAdapter(FragmentActivity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The platform layout simple_list_item_2 supplies text1 and text2, which onBindViewHolder
        // fills.
        return new BaseViewHolder(inflater.inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, @NonNull GameInfo item) {
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(item.getGameName() + " (" + item.getGameId() + ")");
        ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(item.getGameDownloadUrl());
        // The tag is replaced on every bind, so a recycled row always launches the item it
        // currently shows.
        holder.itemView.setTag(item);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        GameInfo item = (GameInfo) v.getTag();
        NavigationUtil.getInstance().toH5Game(activity, item.getGameId(), item.getGameBundleId(), item.getGameDownloadUrl(),
                item.getGameName(), item.getIconUrl());
    }
}
