/*
 * Fills the ranking header cells, where each bound item is a numeric position. bindRankTop picks a
 * background image, a title image and a description text for that position. The images are decoded
 * from app resources on every bind.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;

/**
 * 描述：排行榜头部banner适配器
 */
public final class RankTopBannerBinder extends BaseRecyclerAdapter {
    /**
     * The views are found through itemView on each call rather than cached in the holder.
     */
    public void bindRankTop(BaseViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        SimpleDraweeView imgRankTopBg = (SimpleDraweeView) holder.itemView.findViewById(R.id.img_rank_top_bg);
        // The default before the switch means any position other than 0, 1 or 2 shows the discount
        // background; e.g. position 5 gets it.
        int img = R.drawable.banner_bg_discount;
        switch (position) {
            case 0:
                img = R.drawable.banner_bg_discount;
                break;
            case 1:
                img = R.drawable.banner_bg_new;
                break;
            case 2:
                img = R.drawable.banner_bg_hot;
                break;
        }
        imgRankTopBg.setImageBitmap(BitmapFactory.decodeResource(ResourceUtil.getResources(), img));
        ImageView imgRankTopTitle = (ImageView) holder.itemView.findViewById(R.id.img_rank_top_title);
        // The title falls back the same way: positions outside 0 to 2 show the discount title.
        int titleImg = R.drawable.banner_title_discount;
        switch (position) {
            case 0:
                titleImg = R.drawable.banner_title_discount;
                break;
            case 1:
                titleImg = R.drawable.banner_title_new;
                break;
            case 2:
                titleImg = R.drawable.banner_title_hot;
                break;
        }
        imgRankTopTitle.setImageBitmap(BitmapFactory.decodeResource(ResourceUtil.getResources(), titleImg));
        TextView txtRankTop = (TextView) holder.itemView.findViewById(R.id.txt_rank_top);
        Intrinsics.checkExpressionValueIsNotNull(txtRankTop, "holder.itemView.txt_rank_top");
        // The text stays empty unless the position matches a case. Each chosen string carries a
        // line break, so it shows as two lines.
        String content = "";
        switch (position) {
            case 1:
                content = "每日更新，根据上架新游戏的下载、\n活跃等条件综合计算排序。";
                break;
            case 2:
                content = "每日更新，根据上架游戏的下载\n与活跃用户综合计算排序。";
                break;
            case 3:
                content = "每日更新，根据上架游戏的折扣、\n活跃进行综合计算排序。";
                break;
        }
        txtRankTop.setText(content);
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, Object item) {
        // The item must be a Number; any other type fails the cast with ClassCastException.
        bindRankTop(holder, ((Number) item).intValue());
    }

    @Override
    public BaseViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // The Intrinsics checks throw at once when either parameter is null.
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // The layout is inflated without attaching it to the parent; the RecyclerView adds it
        // itself.
        return new BaseViewHolder(inflater.inflate(R.layout.item_rank_top, parent, false));
    }
}
