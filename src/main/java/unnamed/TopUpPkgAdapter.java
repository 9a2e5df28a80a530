/*
 * Binds the top-up gift package list: the whole GiftPkgListInfo is the adapter's data, and each
 * row is one of its GiftPkgInfo entries. getDataCount and bindItem read the same inner list, so a
 * null holder or null list gives zero rows and binding does nothing.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GiftPkgInfo;
import com.fenrelor.syb.model.GiftPkgListInfo;

/**
 * 充值礼包列表适配器
 */
public class TopUpPkgAdapter extends BaseHolderAdapter<GiftPkgListInfo, BaseViewHolder> {

    public Context context;

    public TopUpPkgAdapter(Context context) {
        super(new AdapterLayoutConfig.Builder().setLayoutRes(R.layout.item_top_up_pkg_list).build());
        this.context = context;
    }

    @Override
    public int getDataCount() {
        if (getData() == null || getData().getGiftPkgInfos() == null)
            return 0;
        return getData().getGiftPkgInfos().size();
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        GiftPkgListInfo giftPkgListInfo = getData();
        if (giftPkgListInfo == null || giftPkgListInfo.getGiftPkgInfos() == null)
            return;
        GiftPkgInfo giftPkgInfo = giftPkgListInfo.getGiftPkgInfos().get(position);

        holder.setText(com.fenrelor.ttwj.R.id.game_name, giftPkgInfo.getGameName());
        holder.setText(R.id.game_pkg_content_1, giftPkgInfo.getDiscription1());
        holder.setText(R.id.game_pkg_content_2, giftPkgInfo.getDiscription2());
        // The total is parsed as an int for the count text, so it must be a decimal integer
        // string; otherwise parseInt throws.
        holder.setText(R.id.go_detail,
                ResourceUtil.getString(R.string.game_detail_count_pkg, Integer.parseInt(giftPkgInfo.getTotal())));
        ImageLoader imageLoader = ServiceLocator.get(ImageLoader.class);
        imageLoader.loadGameIcon(context, giftPkgInfo.getIconUrl(),
                (SimpleDraweeView) holder.getView(com.fenrelor.ttwj.R.id.game_icon));

        // A fresh listener per bind ties the click to this row's package, since holders are
        // reused.
        holder.itemView.setOnClickListener(new GiftPkgClickListener(this, giftPkgInfo));
    }

    public static Context contextOf(TopUpPkgAdapter adapter) {
        return adapter.context;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, @NonNull GiftPkgListInfo itemInfo) {
    }
}
