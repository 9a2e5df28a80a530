/*
 * Shows game categories, each as a row with a title and a flow layout of tags built from that
 * category's label list. Binding creates a fresh TypeLabelAdapter for the row and shows or hides
 * the clean button by the category's search type. It then attaches a CleanClickListener and a
 * GameTypeTagClickListener built from this adapter. The static getContext exposes the stored
 * context to code that holds the adapter.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameLabel;
import com.fenrelor.syb.model.GameType;
import com.fenrelor.syb.widget.flowlayout.FlowLayout;
import com.fenrelor.syb.widget.flowlayout.TagFlowLayout;

import java.util.List;

public class GameTypeAdapter extends BaseRecyclerAdapter<GameType, GameTypeAdapter.TypeViewHolder> {
    public Context context;
    public TypeClickListener listener;

    public interface TypeClickListener {
        void onCleanClick();

        void onSearchClick(String labelName);
    }

    public static Context getContext(GameTypeAdapter adapter) {
        return adapter.context;
    }

    public GameTypeAdapter(Context context, TypeClickListener typeClickListener) {
        this.context = context;
        this.listener = typeClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull TypeViewHolder holder, @NonNull GameType data) {
        final List<GameLabel> gameTypeList = data.getGameTypeList();
        // A new tag adapter is built on every bind, so a recycled row always shows the labels of
        // the category it is bound to now.
        final TypeLabelAdapter tagAdapter = new TypeLabelAdapter(this.context, gameTypeList);
        holder.titleView.setText(data.getTitleName());
        holder.tagLayout.setAdapter(tagAdapter);
        // Search type 2 shows the clean button.
        if (data.getSearchType() == 2) {
            holder.getView(R.id.tv_clean).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_clean).setOnClickListener(new CleanClickListener(this));
        } else {
            // Rows are recycled, so the button must be hidden explicitly here; otherwise a row
            // that once showed it would keep it for other search types.
            holder.getView(R.id.tv_clean).setVisibility(View.GONE);
        }
        // The tag listener receives this bind's category and label list, not those of any earlier
        // bind of the same row.
        holder.tagLayout.setOnTagClickListener(new GameTypeTagClickListener(this, data, gameTypeList));
    }

    @Override
    @NonNull
    public TypeViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_game_type_list, parent, false);
        return new TypeViewHolder(view);
    }

    static class TypeViewHolder extends BaseViewHolder {
        public TagFlowLayout tagLayout;
        public TextView titleView;

        public TypeViewHolder(View itemView) {
            super(itemView);
            // Both ids must exist in the inflated row layout; a missing id leaves its field null
            // and makes the later binding fail.
            this.tagLayout = (TagFlowLayout) itemView.findViewById(R.id.game_type_list);
            this.titleView = (TextView) itemView.findViewById(R.id.tv_title_type);
        }
    }

    private class TypeLabelAdapter extends BaseTagAdapter<GameLabel> {
        public Context context;

        public TypeLabelAdapter(Context context, List<GameLabel> dataList) {
            super(dataList);
            this.context = context;
        }

        @Override
        public View getView(FlowLayout parent, int position, GameLabel gameLabel) {
            // Each tag view is inflated without a parent view, and a new view is created on every
            // call.
            View tagView = View.inflate(parent.getContext(), R.layout.item_game_type, null);
            ((TextView) tagView.findViewById(R.id.game_type)).setText(gameLabel.getLabelName());
            return tagView;
        }
    }
}
