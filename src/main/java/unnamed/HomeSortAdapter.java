/*
 * Binds the home page's category-label row, up to four slots each showing a label name and icon,
 * and handles what follows a tap. onBindViewHolder clears all slots and fills them from the row's
 * sort list through bindSortItem, which attaches a SortClickListener carrying the slot index and
 * entry. reportClick logs a tap by slot index, and openCateMore opens the category list for a sort
 * id. The activity field supplies resources, dp conversion and navigation context.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.app.BaseActivity;
import com.fenrelor.syb.model.CateInfo;
import com.fenrelor.syb.model.CateLabelInfo;
import com.fenrelor.syb.model.CateSortInfo;
import com.fenrelor.syb.model.HomeSortInfo;
import com.fenrelor.syb.model.HomeSortListInfo;
import com.fenrelor.syb.model.SortInfo;
import com.fenrelor.syb.util.NavigationUtil;

import java.util.List;

public class HomeSortAdapter extends BaseRecyclerAdapter<HomeSortListInfo, HomeSortAdapter.SortViewHolder> {

    public BaseActivity activity;

    public HomeSortAdapter(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Static forwarding helpers take the adapter as first argument and delegate to the instance
     * member.
     */
    public static BaseActivity getActivity(HomeSortAdapter adapter) {
        return adapter.activity;
    }

    public static void callReportClick(HomeSortAdapter adapter, int index) {
        adapter.reportClick(index);
    }

    @NonNull
    @Override
    public SortViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflated with the parent's layout params but not attached, leaving attachment to the
        // list.
        View itemView = inflater.inflate(R.layout.home_sort_layout, parent, false);
        return new SortViewHolder(itemView);
    }

    public static void callOpenCateMore(HomeSortAdapter adapter, CateInfo cateInfo, int gamesortId, int gameLabelId) {
        adapter.openCateMore(cateInfo, gamesortId, gameLabelId);
    }

    class SortViewHolder extends BaseViewHolder {

        public SortViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull SortViewHolder holder, @NonNull HomeSortListInfo data) {
        // All four slots are cleared first; if the game item, its sort info or the sort list is
        // null or empty, the row is left with no slots bound.
        clearSlot((SimpleDraweeView) holder.getView(R.id.cate_icon_0), (TextView) holder.getView(R.id.cate_name_0));
        clearSlot((SimpleDraweeView) holder.getView(R.id.cate_icon_1), (TextView) holder.getView(R.id.cate_name_1));
        clearSlot((SimpleDraweeView) holder.getView(R.id.cate_icon_2), (TextView) holder.getView(R.id.cate_name_2));
        clearSlot((SimpleDraweeView) holder.getView(R.id.cate_icon_3), (TextView) holder.getView(R.id.cate_name_3));
        if (data.getGameItemInfo() == null || data.getGameItemInfo().getHomeSortInfo() == null || CollectionUtil.isEmpty(data.getGameItemInfo().getHomeSortInfo().getSortInfos())) {
            return;
        }
        HomeSortInfo homeSortInfo = data.getGameItemInfo().getHomeSortInfo();
        for (int i = 0; i < homeSortInfo.getSortInfos().size(); i++) {
            SortInfo sortInfo = homeSortInfo.getSortInfos().get(i);
            // Only the first four entries have slots; at index 4 the method returns, so extra
            // entries are ignored. With fewer than four, the unused slots stay cleared.
            if (i == 0) {
                bindSortItem(sortInfo, (SimpleDraweeView) holder.getView(R.id.cate_icon_0), (TextView) holder.getView(R.id.cate_name_0), i);
            } else if (i == 1) {
                bindSortItem(sortInfo, (SimpleDraweeView) holder.getView(R.id.cate_icon_1), (TextView) holder.getView(R.id.cate_name_1), i);
            } else if (i == 2) {
                bindSortItem(sortInfo, (SimpleDraweeView) holder.getView(R.id.cate_icon_2), (TextView) holder.getView(R.id.cate_name_2), i);
            } else if (i == 3) {
                bindSortItem(sortInfo, (SimpleDraweeView) holder.getView(R.id.cate_icon_3), (TextView) holder.getView(R.id.cate_name_3), i);
            } else {
                return;
            }
        }
    }

    /**
     * Resets one slot so a recycled row shows nothing from a previous binding: no image
     * controller, no click listener, no text and no background.
     */
    private void clearSlot(SimpleDraweeView icon, TextView name) {
        icon.setController(null);
        icon.setOnClickListener(null);
        name.setText(null);
        name.setBackground(null);
    }

    public final void bindSortItem(SortInfo sortInfo, SimpleDraweeView icon, TextView name, final int index) {
        // A null entry leaves the slot as clearSlot left it.
        if (sortInfo == null) {
            return;
        }
        // The background is removed before measuring so the old drawable's minimum size cannot
        // widen the result; measure(0, 0) passes unspecified specs, giving the text's natural
        // width, which then fixes the label width while its height is set to 24 dp.
        name.setBackground(null);
        name.setText(sortInfo.getGameLableName());
        name.measure(0, 0);
        ViewGroup.LayoutParams params = name.getLayoutParams();
        params.width = name.getMeasuredWidth();
        params.height = UiUtils.dipToPx(activity, 24.0F);
        // Drawable is reapplied after the width is fixed, so it fills the text-sized label.
        name.setBackground(activity.getResources().getDrawable(R.drawable.home_sort_item));
        icon.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        ServiceLocator.get(ImageLoader.class).loadGameIcon(activity, sortInfo.getImageUrl(), icon);
        // The listener is given the slot index and the entry it belongs to.
        icon.setOnClickListener(new SortClickListener(this, index, sortInfo));
    }

    public final void reportClick(int index) {
        String eventId;
        // Slot index maps to a numbered event, e.g. index 2 logs Game_Main_Classify_Label03_Click
        // under Game_Main_Page; indices outside 0–3 log nothing.
        if (index == 0) {
            eventId = "Game_Main_Classify_Label01_Click";
        } else if (index == 1) {
            eventId = "Game_Main_Classify_Label02_Click";
        } else if (index == 2) {
            eventId = "Game_Main_Classify_Label03_Click";
        } else if (index == 3) {
            eventId = "Game_Main_Classify_Label04_Click";
        } else {
            return;
        }
        LogFacade.onEvent("Game_Main_Page", eventId);
    }

    public final void openCateMore(CateInfo cateInfo, int gamesortId, int gameLabelId) {
        if (cateInfo == null) {
            return;
        }

        // The sort id is looked up first in the category's sort lists and, only if not found
        // there, in its theme lists; the first match wins.
        CateSortInfo sortInfo = null;
        if (cateInfo.getSortInfo() != null && cateInfo.getSortInfo().getGamesortInfoLists() != null) {
            for (CateSortInfo cateSortInfo : cateInfo.getSortInfo().getGamesortInfoLists()) {
                if (cateSortInfo.getGamesortId() == gamesortId) {
                    sortInfo = cateSortInfo;
                    break;
                }
            }
        }

        if (sortInfo == null && cateInfo.getThemeInfo() != null && cateInfo.getThemeInfo().getGamethemeInfoLists() != null) {
            for (CateSortInfo cateSortInfo : cateInfo.getThemeInfo().getGamethemeInfoLists()) {
                if (cateSortInfo.getGamesortId() == gamesortId) {
                    sortInfo = cateSortInfo;
                    break;
                }
            }
        }

        // No match in either list means nothing is opened.
        if (sortInfo == null) {
            return;
        }

        List<CateLabelInfo> cateLabelInfos = sortInfo.getGamelabelInfoList();
        // Each label is stamped with the matched sort id before being passed on; this changes the
        // label objects held in the category info itself.
        for (CateLabelInfo labelInfo : cateLabelInfos) {
            labelInfo.setGamesortId(sortInfo.getGamesortId());
        }
        CateLabelInfo[] labelInfos = cateLabelInfos.toArray(new CateLabelInfo[cateLabelInfos.size()]);
        // The label id passed in goes along unchanged with the sort name and the label array.
        NavigationUtil.getInstance().toCateMoreActivity(activity, sortInfo.getGamesortName(), labelInfos, gameLabelId);
    }
}
