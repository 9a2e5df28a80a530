/*
 * Renders a navigation row as a horizontal list of bars inside each item, laid out so that five
 * bars and six equal gaps fill the screen width. The outer adapter builds one BarItemAdapter per
 * bound row, and those adapters share the screen width, measured bar width and gap through the
 * outer adapter's fields. Each row's list gets a TabHighlightScrollListener on bind, a tap on a
 * bar goes to BarItemClickListener, and reportClick logs clicks on the first ten positions.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.model.BarInfo;
import com.fenrelor.syb.model.HomeActBarInfo;
import com.fenrelor.syb.widget.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class HomeNavAdapter extends BaseRecyclerAdapter<HomeActBarInfo, HomeNavAdapter.NavListViewHolder> {
    public Activity activity;
    /**
     * Shared by every BarItemAdapter: it is 0 until the first bar is measured, and after that it
     * is the pixel gap used as every bar's right margin and as the first bar's left margin.
     */
    public int itemGap;
    /**
     * Measured natural width of the first bar, which is then applied as the fixed width of every
     * bar.
     */
    public int itemWidth;
    public int screenWidth;

    public HomeNavAdapter(Activity activity) {
        this.activity = activity;
        // The screen width is read once here from the default display, so later size changes do
        // not reach the layout.
        WindowManager wm = activity.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        this.screenWidth = dm.widthPixels; //获取屏幕分辨率宽度
    }

    @Override
    @NonNull
    public NavListViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.home_nav_layout, parent, false);
        return new NavListViewHolder(view);
    }

    /**
     * A null row is skipped. The bars are copied into a new list, so the BarItemAdapter does not
     * hold the row's own list object.
     */
    @Override
    public void onBindViewHolder(@NonNull NavListViewHolder holder, @NonNull HomeActBarInfo data) {
        if (data == null) {
            return;
        }
        List<BarInfo> items = new ArrayList<>();
        items.addAll(data.getHomeBarInfoList());

        TextView tvLeft = (TextView) holder.getView(R.id.tv_left);
        tvLeft.setBackgroundColor(Color.parseColor("#D8D8D8"));
        TextView tvRight = (TextView) holder.getView(R.id.tv_right);
        tvRight.setBackgroundColor(Color.parseColor("#EEEEEE"));
        // The container is shown only for more than five bars, the number that fits across the
        // screen; with five or fewer it is hidden.
        if (items.size() <= 5) {
            holder.getView(R.id.ll_container).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.ll_container).setVisibility(View.VISIBLE);
        }

        BarItemAdapter barItemAdapter = new BarItemAdapter();
        barItemAdapter.setData(items);
        holder.navList.setAdapter(barItemAdapter);
        // Holders are reused, so the listener from an earlier bind is removed before the new one
        // is added; without this, each rebind would stack another listener on the same list.
        if (holder.scrollListener != null) {
            holder.navList.removeOnScrollListener(holder.scrollListener);
        }
        holder.scrollListener = new TabHighlightScrollListener(this, holder);
        holder.navList.addOnScrollListener(holder.scrollListener);
    }

    class NavListViewHolder extends BaseViewHolder {
        public RecyclerView navList;
        private TabHighlightScrollListener scrollListener;

        /**
         * The layout manager, horizontal orientation and divider are set once per holder here, not
         * on every bind.
         */
        public NavListViewHolder(View itemView) {
            super(itemView);
            this.navList = (RecyclerView) itemView.findViewById(R.id.nav_list);
            WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(activity);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            navList.setLayoutManager(layoutManager);
            RecyclerUtil.applyDivider(navList, 1);
        }
    }

    /**
     * Inner class, so every instance reads and writes the outer adapter's itemGap and
     * itemWidth.
     */
    class BarItemAdapter extends RecyclerView.Adapter<BarItemAdapter.BarItemViewHolder> {
        public List<BarInfo> items;

        /**
         * Stores the list as given; the outer bind calls this before the adapter is set on the
         * list.
         */
        public void setData(@NonNull List<BarInfo> data) {
            this.items = data;
        }

        @Override
        public BarItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_nav_item, viewGroup, false);
            return new BarItemViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final BarItemViewHolder barItemViewHolder, final int position) {
            final BarInfo barInfo = items.get(position);
            LinearLayout item = (LinearLayout) barItemViewHolder.itemView.findViewById(R.id.item);
            // itemGap == 0 means nothing has been measured yet. The first bound item is measured
            // once, and every later bar in every row reuses that result. The division
            // is on ints, so the result is rounded down and the six gaps fit the screen. For
            // example, screenWidth 1080 and width 150 give (1080 - 750) / 6 = 55.
            if (itemGap == 0) {
                // measure(0, 0) passes UNSPECIFIED measure specs, so the bar reports the width its
                // content asks for.
                item.measure(0, 0);
                itemWidth = item.getMeasuredWidth();
                itemGap = (screenWidth - 5*itemWidth)/6;

            }
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) item.getLayoutParams();
            params.width = itemWidth;
            // The first bar gets a left gap and every bar gets a right gap, so five bars span gap
            // + 5 × (width + gap), which is the six gaps and five widths worked out above.
            int leftMargin = position == 0 ? itemGap : 0;
            int lastIndex = items.size() - 1;
            params.setMargins(leftMargin, 0, itemGap, 0);
            item.setLayoutParams(params);
            item.requestLayout();

            barItemViewHolder.icon.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
            ServiceLocator.get(ImageLoader.class).loadGameIcon(activity, barInfo.getIconUrl(), barItemViewHolder.icon);
            barItemViewHolder.name.setText(barInfo.getName());
            // Each bind sets a new click listener with this bar's position and data, so a recycled
            // view reports the right bar.
            barItemViewHolder.getView(R.id.item).setOnClickListener(new BarItemClickListener(this, position, barInfo));
        }

        @Override
        public int getItemCount() {
            // items must be set through setData before the list asks for a count.
            return items.size();
        }

        class BarItemViewHolder extends BaseViewHolder {
            public SimpleDraweeView icon;
            public TextView name;

            public BarItemViewHolder(View itemView) {
                super(itemView);
                this.icon = (SimpleDraweeView) itemView.findViewById(R.id.nav_icon);
                this.name = (TextView) itemView.findViewById(R.id.nav_name);
            }
        }

        /**
         * Logs a click in two ways: a PageTracker event that carries the bar name, and a
         * Game_Main_Page event with a numbered tab id. Positions 0 to 9 each send one event of
         * each kind. Higher positions log nothing, because the else branch returns before
         * LogFacade is called. Example: position 2 sends event_home_bar_third_click and
         * Game_Main_Tab_03_Click.
         */
        public final void reportClick(int position, BarInfo navInfo) {
            switch (position) {
                case 0:
                    PageTracker.trackEvent("event_home_bar_first_click",
                            navInfo.getName());
                    break;
                case 1:
                    PageTracker.trackEvent("event_home_bar_second_click",
                            navInfo.getName());
                    break;
                case 2:
                    PageTracker.trackEvent("event_home_bar_third_click",
                            navInfo.getName());
                    break;
                case 3:
                    PageTracker.trackEvent("event_home_bar_four_click",
                            navInfo.getName());
                    break;
                case 4:
                    PageTracker.trackEvent("event_home_bar_five_click",
                            navInfo.getName());
                    break;
                case 5:
                    PageTracker.trackEvent("event_home_bar_six_click",
                            navInfo.getName());
                    break;
                case 6:
                    PageTracker.trackEvent("event_home_bar_seven_click",
                            navInfo.getName());
                    break;
                case 7:
                    PageTracker.trackEvent("event_home_bar_eight_click",
                            navInfo.getName());
                    break;
                case 8:
                    PageTracker.trackEvent("event_home_bar_nine_click",
                            navInfo.getName());
                    break;
                case 9:
                    PageTracker.trackEvent("event_home_bar_ten_click",
                            navInfo.getName());
                    break;
            }
            String tabId;
            if (position == 0) {
                tabId = "Game_Main_Tab_01_Click";
            } else if (position == 1) {
                tabId = "Game_Main_Tab_02_Click";
            } else if (position == 2) {
                tabId = "Game_Main_Tab_03_Click";
            } else if (position == 3) {
                tabId = "Game_Main_Tab_04_Click";
            } else if (position == 4) {
                tabId = "Game_Main_Tab_05_Click";
            } else if (position == 5) {
                tabId = "Game_Main_Tab_06_Click";
            } else if (position == 6) {
                tabId = "Game_Main_Tab_07_Click";
            } else if (position == 7) {
                tabId = "Game_Main_Tab_08_Click";
            } else if (position == 8) {
                tabId = "Game_Main_Tab_09_Click";
            } else if (position == 9) {
                tabId = "Game_Main_Tab_10_Click";
            } else {
                return;
            }
            LogFacade.logEvent("Game_Main_Page", tabId);
        }
    }
}
