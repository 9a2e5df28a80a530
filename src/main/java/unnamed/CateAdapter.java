/*
 * Builds the left section list of the category screen straight from the fragment's sortList, with
 * no copy of its own. Each row is a 48dp TextView made in code and coloured by whether its index
 * equals selectedPosition. Taps go through SortHolder. It asks the fragment to move the left
 * selection, then scrolls the data list so that the section's first label sits at the top, using
 * sectionStartPositions.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.cate.CateFragment;

/**
 * The left list of the category tab: one row per section of the fragment's sortList. The selected
 * row is white with the app colour; a tap selects it and brings its labels to the top of the data
 * list.
 */
public class CateAdapter extends RecyclerView.Adapter<CateAdapter.SortHolder> {

    public final CateFragment fragment;
    public int selectedPosition;

    /**
     * The byte argument is ignored.
     */
    public CateAdapter(CateFragment fragment, byte unused) {
        this.fragment = fragment;
    }

    /**
     * This only sets the field. Rows keep their old colours until they are bound again, so the
     * caller must refresh the adapter.
     */
    public static void setSelectedPosition(CateAdapter adapter, int position) {
        adapter.selectedPosition = position;
    }

    @Override
    public SortHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                UiUtils.dip2px(parent.getContext(), 48F)));
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(14);
        textView.setSingleLine();
        return new SortHolder(textView);
    }

    @Override
    public void onBindViewHolder(SortHolder holder, int position) {
        TextView textView = (TextView) holder.itemView;
        textView.setText(fragment.sortList.get(position).getGamesortName());
        // Exactly one row can be selected. A selectedPosition outside the list leaves every row
        // unselected.
        boolean selected = position == selectedPosition;
        textView.setBackgroundColor(ResourceUtil.getColor(selected ? R.color.white : R.color.bg_color));
        textView.setTextColor(ResourceUtil.getColor(selected ? R.color.app_style_color : R.color.d_gray_1));
        // The holder is its own click listener, and it is set again on every bind.
        textView.setOnClickListener(holder);
    }

    @Override
    public int getItemCount() {
        return fragment.sortList.size();
    }

    public class SortHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public SortHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // NO_POSITION comes up while the adapter is changing, for example just after a row is
            // removed. The tap is then ignored instead of indexing a wrong section.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            fragment.scrollLeftListToPosition(position);
            // An offset of 0 puts the section's first label flush with the top of the data list.
            fragment.getDataListView().scrollToPositionWithOffset(fragment.sectionStartPositions.get(position), 0);
        }
    }
}
