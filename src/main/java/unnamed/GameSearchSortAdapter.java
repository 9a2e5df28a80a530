/*
 * Renders the "related categories" row of game search results for the current keyword. The title
 * is the keyword in the accent color followed by a fixed suffix, and a tap on the row's
 * search_sort view goes to a SortMoreClickListener. The constructor registers an event handler
 * whose source is the context, not the adapter.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameSearchLabelProviderInfo;
import com.fenrelor.syb.util.base.EventCenter;

public class GameSearchSortAdapter extends BaseRecyclerAdapter<GameSearchLabelProviderInfo,
        GameSearchSortAdapter.SortViewHolder> {

    public Context context;

    /**
     * Must be non-null before any bind, because bindSortItem builds the title from it and uses its
     * length for the color span.
     */
    public String keyword;

    public SortClickListener listener;

    public static String getKeyword(GameSearchSortAdapter adapter) {
        return adapter.keyword;
    }

    public interface SortClickListener {
        void onSortMoreClick(String keyword);
    }

    public GameSearchSortAdapter(Context context, SortClickListener clickListener) {
        super();
        this.context = context;
        listener = clickListener;
        // The handler is keyed by the context, so removing handlers for this adapter does not
        // remove it.
        EventCenter.addHandlerWithSource(context, new SourceEventHandler(this));
    }

    @Override
    public void onBindViewHolder(@NonNull SortViewHolder holder, @NonNull GameSearchLabelProviderInfo data) {
        // The data item is not used; every row shows the same keyword-based text.
        bindSortItem(holder, data);
    }

    @NonNull
    @Override
    public SortViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(getLayoutId(), parent, false);
        return new SortViewHolder(itemView);
    }

    public void bindSortItem(@NonNull SortViewHolder sortViewHolder, @NonNull GameSearchLabelProviderInfo data) {
        SpannableStringBuilder titleText = new SpannableStringBuilder(keyword);
        titleText.append("相关分类");
        // The span covers only the keyword characters. For a keyword "rpg", characters 0 to 3 take
        // the accent color and the appended suffix keeps the default color.
        titleText.setSpan(new ForegroundColorSpan(
                context.getResources().getColor(R.color.app_sub_style_color)),
                0,
                keyword.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sortViewHolder.titleView.setText(titleText);
        sortViewHolder.textView.setText("分类");
        sortViewHolder.getView(R.id.search_sort).setOnClickListener(new SortMoreClickListener(this));
    }


    /**
     * The inflated layout must contain sort_title, sort_text and search_sort, since the holder and
     * bindSortItem look them up by id.
     */
    public int getLayoutId() {
        return R.layout.item_game_search_sort;
    }

    static class SortViewHolder extends BaseViewHolder {

        public TextView titleView;

        public TextView textView;

        public SortViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.sort_title);
            textView = itemView.findViewById(R.id.sort_text);
        }
    }
}
