/*
 * Binds theme-topic search results into rows whose title is a colored heading followed by a fixed
 * suffix, with a fixed type label. The constructor registers a ThemeTitleEventHandler with
 * EventCenter under the context as its source, and setTitle stores the shared heading used for
 * rows with several themes. Each row's click goes to a ThemeItemClickListener that carries that
 * row's data.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameSearchThemeProviderList;
import com.fenrelor.syb.model.SpecialTopicInfo;
import com.fenrelor.syb.util.base.EventCenter;

public class ThemeSortAdapter extends BaseRecyclerAdapter<GameSearchThemeProviderList,
                ThemeSortAdapter.ThemeViewHolder> {

    public String title;
    public interface ThemeMoreListener {
        void onThemeMoreClick(GameSearchThemeProviderList gameSearchThemeProviderList);
    }
    public Context context;
    public ThemeMoreListener listener;

    public ThemeSortAdapter(Context context, ThemeMoreListener listener) {
        this.context = context;
        this.listener = listener;
        EventCenter.addHandlerWithSource(context, new ThemeTitleEventHandler(this));
    }

    /**
     * Stores the heading used when a row holds more than one theme and returns it unchanged; only
     * rows bound afterwards pick it up.
     */
    public static String setTitle(ThemeSortAdapter adapter, String title) {
        adapter.title = title;
        return title;
    }

    @Override
    public void onBindViewHolder(@NonNull ThemeViewHolder holder, @NonNull GameSearchThemeProviderList data) {
        bindData(holder, data);
    }

    public void bindData(@NonNull ThemeViewHolder holder, @NonNull GameSearchThemeProviderList data) {
        SpannableStringBuilder builder = new SpannableStringBuilder("");
        String typeHead = "";
        // An empty list gives an empty heading, and one entry gives that entry's theme name, which
        // must be a SpecialTopicInfo. Two or more entries give the shared title, which is null
        // until it is set.
        if (!CollectionUtil.isEmpty(data.getGamesearchthemelist())){
            if (data.getGamesearchthemelist().size() == 1){
                typeHead = ((SpecialTopicInfo) data.getGamesearchthemelist().get(0)).getThemeName();
            } else {
                typeHead = title;
            }
        }
        if (!StringUtils2.isEmpty(typeHead)) {
            builder.append(typeHead);
        }
        builder.append("游戏专题");
        // The color span covers only the heading characters, so for the heading "Puzzle" it spans
        // 0 to 6 and leaves the suffix uncolored. A null heading gives an empty span.
        builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.app_sub_style_color)),
                        0, typeHead == null ? 0 : typeHead.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.titleView.setText(builder);
        holder.typeView.setText("专题");

        holder.itemView.setOnClickListener(new ThemeItemClickListener(this, data));
    }

    @NonNull
    @Override
    public ThemeViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(getLayoutId(), parent, false);
        return new ThemeViewHolder(view);
    }

    /**
     * A subclass can override this to reuse the binding with another row layout, as long as that
     * layout has the same two text view ids.
     */
    public int getLayoutId() {
        return R.layout.item_game_search_sort;
    }

    static class ThemeViewHolder extends BaseViewHolder {

        public TextView titleView;

        public TextView typeView;

        public ThemeViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.sort_title);
            typeView = (TextView) itemView.findViewById(R.id.sort_text);
        }
    }
}
