/*
 * Adapter for a props goods list with one search-and-sort header and one row per entry in
 * PropGoodListInfo.getGoodsList(). Each bind reads getData() again; when the data or its list is
 * null, the header and items bind nothing and getDataCount is 0. The header wires the search
 * button and the editor action to HeaderSearchSuspend. It attaches the single shared
 * PropsSearchTextWatcher to the text field and statusChangeListener to the sort button. The static
 * accessors give outside callers access to the keyword, the key search listener and the search and
 * keyword tracking.
 */
package unnamed;

import android.text.TextWatcher;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.content.Context;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.model.PropGoodListInfo;
import com.fenrelor.syb.model.PropsSimpleInfo;
import com.fenrelor.syb.widget.DrawableEditText;
import com.fenrelor.syb.widget.btn.SortWayButton;
import com.fenrelor.syb.widget.peffect.UIAlphaImageButton;

import java.util.List;

public final class PropGoodListAdapter extends BaseHolderAdapter<PropGoodListInfo, BaseViewHolder> {
    /**
     * Current search keyword; its accessors are static and take the adapter as a parameter.
     */
    public String keyword;
    public SortLoadingListener statusChangeListener;
    public PropGoodListAdapter.OnKeySearchListener keySearchListener;

    public final Context getContext() {
        return this.context;
    }

    public final void setStatusChangeListener(SortLoadingListener listener) {
        // A null listener is rejected here and never stored.
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        this.statusChangeListener = listener;
    }

    @Override
    public void bindHeader(BaseViewHolder holder) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        PropGoodListInfo data = (PropGoodListInfo)this.getData();
        if ((data != null ? data.getGoodsList() : null) == null) {
            return;
        }

        View itemView = holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
        UIAlphaImageButton searchAction = (UIAlphaImageButton) itemView.findViewById(R.id.search_action);
        Intrinsics.checkExpressionValueIsNotNull(searchAction, "holder.itemView.search_action");
        ClickBinder.bind(searchAction, new HeaderSearchSuspend(this, holder, null));
        ((DrawableEditText)itemView.findViewById(R.id.search_edit)).removeTextChangedListener(this.textWatcher);
        ((DrawableEditText)itemView.findViewById(R.id.search_edit)).addTextChangedListener(this.textWatcher);
        ((DrawableEditText)itemView.findViewById(R.id.search_edit)).setOnEditorActionListener(new HeaderSearchSuspend(this, holder, null));
        SortWayButton sortBtn = (SortWayButton)holder.getView(R.id.sort_btn);
        // The sort listener is attached only when the button has none. A listener set on the
        // adapter after that does not replace the one already on the button.
        if (sortBtn.getCurrentStatusListener() == null && this.statusChangeListener != null) {
            sortBtn.setOnStatusChangeListener(this.statusChangeListener);
        }
    }

    public static final OnKeySearchListener getKeySearchListener(PropGoodListAdapter adapter) {
        return adapter.keySearchListener;
    }

    public final void setOnKeySearchListener(OnKeySearchListener onKeySearchListener) {
        Intrinsics.checkParameterIsNotNull(onKeySearchListener, "onKeySearchListener");
        this.keySearchListener = onKeySearchListener;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        PropGoodListInfo data = (PropGoodListInfo)this.getData();
        if ((data != null ? data.getGoodsList() : null) == null) {
            return;
        }

        // position indexes the goods list directly, so it must be below the list size.
        PropsSimpleInfo item = (PropsSimpleInfo)((PropGoodListInfo)this.getData()).getGoodsList().get(position);
        // Only the first comma-separated URL becomes the cover: "a.jpg,b.jpg" gives "a.jpg", and a
        // value without commas is used whole.
        String coverUrl = StringsKt.split(item.getPicUrl(), new String[]{","}, false, 0).get(0);
        ImageLoader service = ServiceLocator.getService(ImageLoader.class);
        SimpleDraweeView cover = (SimpleDraweeView)holder.getView(com.fenrelor.ttwj.R.id.cover);
        service.loadGameIcon(this.context, ImageUrlBuilder.thumbnailUrl(coverUrl), cover);
        holder.setText(skin.support.R.id.title, item.getGoodsTitle());
        holder.setText(com.fenrelor.ttwj.R.id.merchant, ResourceUtil.getString(R.string.props_merchant_hint, item.getBusinessUserName()));
        holder.setText(com.fenrelor.ttwj.R.id.volume, ResourceUtil.getString(R.string.props_volume_hint, item.getDealNum()));
        // The unit price is formatted by StringUtils2.formatFloat before it fills the price hint.
        holder.setText(com.fenrelor.ttwj.R.id.price, ResourceUtil.getString(R.string.rmb_price_hint, StringUtils2.formatFloat(item.getUnitPrice())));
        holder.setOnClickListener(R.id.item, new PropsItemClickListener(this, item));
    }

    public static final String getKeyword(PropGoodListAdapter adapter) {
        return adapter.keyword;
    }

    public static final void setKeyword(PropGoodListAdapter adapter, String keyword) {
        adapter.keyword = keyword;
    }

    public static final void onSearchClick(PropGoodListAdapter adapter) {
        adapter.trackSearchClick();
    }

    public final void trackSearchClick() {
        // prepareSearch has an empty body, so a search click only logs the event.
        this.prepareSearch();
        LogFacade.logEvent("InGameItem_List_Page", "InGameItem_Search_Click");
    }

    public static final void onKeywordClick(PropGoodListAdapter adapter, String label) {
        adapter.trackKeywordClick(label);
    }

    public final void trackKeywordClick(String label) {
        LogFacade.logEventDetailed("InGameItem_List_Page", "InGameItem_Click", label);
    }

    public final void prepareSearch() {
    }


    @Override
    public int getDataCount() {
        PropGoodListInfo data = (PropGoodListInfo)this.getData();
        List<PropsSimpleInfo> goodsList;
        Integer count;
        if (data != null && (goodsList = data.getGoodsList()) != null) {
            count = goodsList.size();
        } else {
            count = null;
        }

        // count is the list size, and the zero check changes nothing. Five goods give 5, while an
        // empty list or a null list gives 0.
        return count != null && count != 0 ? count : 0;
    }

    public final Context context;
    public final TextWatcher textWatcher;

    public PropGoodListAdapter(Context mContext) {
        // context and textWatcher are assigned only after the super constructor returns.
        super(PropGoodListAdapter.config(mContext));
        this.context = mContext;
        this.textWatcher = new PropsSearchTextWatcher(this);
    }

    // builds the header/item layout config before the super constructor runs
    private static AdapterLayoutConfig config(Context mContext) {
        Intrinsics.checkParameterIsNotNull(mContext, "mContext");
        AdapterLayoutConfig.Builder builder = new AdapterLayoutConfig.Builder();
        builder.headerLayout(R.layout.head_prop_good);
        builder.itemLayout(R.layout.item_prop_good);
        return builder.build();
    }

    /**
     * Receives the search keyword. setOnKeySearchListener stores it and rejects null.
     */
    public interface OnKeySearchListener {
        void onKeySearch(String keyword);
    }
}
