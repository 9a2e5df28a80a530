/*
 * Binds home-page mixed recommendation cards. Each item gives one featured game, bound through
 * GameCardBinder, a module title, a "more" link and up to three mix entries shown as icons. Clicks
 * go to listener objects that hold this adapter, and the reportState methods log click events for
 * the main page.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.model.HomeMixRecommendInfo;
import com.fenrelor.syb.model.HomeRecommendInfo;

public class HomeRecommendAdapter extends BaseRecyclerAdapter<HomeRecommendInfo, HomeRecommendAdapter.HomeRecommendViewHolder> {

    /**
     * An inner, non-static holder, so each instance keeps a reference to its adapter.
     */
    class HomeRecommendViewHolder extends BaseViewHolder {
        public View bigModule;
        public SimpleDraweeView gameIcon;
        public TextView gameName;
        public TextView gameDiscount;
        public TextView gameDiscountOriginNail;
        public TextView gameDiscountOrigin;
        public TextView gameShortIntro;
        public TextView recommendMore;
        public TextView moduleName;
        public SimpleDraweeView gameIcon0;
        public SimpleDraweeView gameIcon1;
        public SimpleDraweeView gameIcon2;

        public HomeRecommendViewHolder(View itemView) {
            super(itemView);
            bigModule = itemView.findViewById(R.id.big_module);
            gameIcon = (SimpleDraweeView) itemView.findViewById(com.fenrelor.ttwj.R.id.game_icon);
            gameName = (TextView) itemView.findViewById(com.fenrelor.ttwj.R.id.game_name);
            gameDiscount = (TextView) itemView.findViewById(com.fenrelor.ttwj.R.id.game_discount);
            gameDiscountOrigin = (TextView) itemView.findViewById(R.id.game_discount_origin);
            gameDiscountOriginNail = (TextView) itemView.findViewById(R.id.game_discount_origin_nail);
            gameShortIntro = (TextView) itemView.findViewById(R.id.game_short_intro);
            recommendMore = (TextView) itemView.findViewById(R.id.recommend_more);
            moduleName = (TextView) itemView.findViewById(R.id.module_name);
            gameIcon0 = (SimpleDraweeView) itemView.findViewById(R.id.game_icon_0);
            gameIcon1 = (SimpleDraweeView) itemView.findViewById(R.id.game_icon_1);
            gameIcon2 = (SimpleDraweeView) itemView.findViewById(R.id.game_icon_2);
        }
    }

    public Activity activity;

    public HomeRecommendAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    @NonNull
    public HomeRecommendViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new HomeRecommendViewHolder(inflater.inflate(R.layout.home_recommand_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HomeRecommendViewHolder holder, @NonNull HomeRecommendInfo item) {
        // Leaves the holder untouched when any level of the item chain is null or the mix list is
        // empty. A row is bound only when there is a featured game and at least one mix entry.
        if (item == null || item.getGameItemInfo() == null || item.getGameItemInfo().getRecommendInfo() == null || item.getGameItemInfo().getRecommendInfo().getGameInfo() == null || CollectionUtil.isEmpty(item.getGameItemInfo().getRecommendInfo().getMix1to2Infos())) {
            return;
        }
        final HomeMixRecommendInfo recommendInfo = item.getGameItemInfo().getRecommendInfo();
        // The four null arguments leave those fields of bindGameItem unset for this card.
        GameCardBinder.bindGameItem(
                activity,
                item.getGameItemInfo().getRecommendInfo().getGameInfo(),
                holder.gameIcon,
                holder.gameName,
                holder.gameDiscount,
                holder.gameDiscountOrigin,
                holder.gameDiscountOriginNail,
                null,
                null,
                null,
                null,
                holder.gameShortIntro
        );

        // The "more" listener is given this adapter. The big module listener is also given the
        // recommendInfo of this item, so each row reacts for its own item.
        holder.recommendMore.setOnClickListener(new RecommendMoreClickListener(this));
        holder.bigModule.setOnClickListener(new HomeMixGameClickListener(this, recommendInfo));
        holder.moduleName.setText(recommendInfo.getTitle());
        // The three icons are rebound only when at least three mix entries exist, and cleared
        // otherwise. Entries past the third are ignored.
        if (!CollectionUtil.isEmpty(item.getGameItemInfo().getRecommendInfo().getMix1to2Infos()) && item.getGameItemInfo().getRecommendInfo().getMix1to2Infos().size() >= 3) {
            bindMixItem(item.getGameItemInfo().getRecommendInfo().getMix1to2Infos().get(0).getTitle(),
                    item.getGameItemInfo().getRecommendInfo().getMix1to2Infos().get(0).getJumpUrl(),
                    item.getGameItemInfo().getRecommendInfo().getMix1to2Infos().get(0).getImageUrl(),
                    holder.gameIcon0, 2);
            bindMixItem(item.getGameItemInfo().getRecommendInfo().getMix1to2Infos().get(1).getTitle(),
                    item.getGameItemInfo().getRecommendInfo().getMix1to2Infos().get(1).getJumpUrl(),
                    item.getGameItemInfo().getRecommendInfo().getMix1to2Infos().get(1).getImageUrl(),
                    holder.gameIcon1, 3);
            bindMixItem(item.getGameItemInfo().getRecommendInfo().getMix1to2Infos().get(2).getTitle(),
                    item.getGameItemInfo().getRecommendInfo().getMix1to2Infos().get(2).getJumpUrl(),
                    item.getGameItemInfo().getRecommendInfo().getMix1to2Infos().get(2).getImageUrl(),
                    holder.gameIcon2, 4);
        } else {
            clearMixItem(holder.gameIcon0);
            clearMixItem(holder.gameIcon1);
            clearMixItem(holder.gameIcon2);
        }

    }

    /**
     * Loads the entry's image into the icon and attaches a MixItemClickListener that carries the
     * module number, title and jump URL. The callers pass 2, 3 and 4 for the first, second and
     * third icons.
     */
    public final void bindMixItem(final String gameName, final String url, String imageUrl, SimpleDraweeView gameIcon, final int module) {
        ServiceLocator.getService(ImageLoader.class).loadGameIcon(activity, imageUrl, gameIcon);
        gameIcon.setOnClickListener(new MixItemClickListener(this, module, gameName, url));
    }

    /**
     * A null URI clears the image and a null listener removes the click, so a recycled row keeps
     * no previous entry.
     */
    private void clearMixItem(SimpleDraweeView gameIcon) {
        gameIcon.setImageURI((Uri) null);
        gameIcon.setOnClickListener(null);
    }

    /**
     * Each reportStateNNClick logs a click event under "Game_Main_Page", with an event name that
     * carries its own state number.
     */
    public final void reportState01Click() {
        LogFacade.logEvent("Game_Main_Page", "Game_Main_Game_Resource_State01_Click");
    }

    public final void reportState02Click() {
        LogFacade.logEvent("Game_Main_Page", "Game_Main_Game_Resource_State02_Click");
    }

    public final void reportState03Click() {
        LogFacade.logEvent("Game_Main_Page", "Game_Main_Game_Resource_State03_Click");
    }

    public static void reportState04Click(HomeRecommendAdapter homeRecommendAdapter) {
        homeRecommendAdapter.reportState03Click();
    }

    /**
     * Gives code outside the adapter its activity.
     */
    public static Activity getActivity(HomeRecommendAdapter homeRecommendAdapter) {
        return homeRecommendAdapter.activity;
    }

    public static void reportState03Click(HomeRecommendAdapter homeRecommendAdapter) {
        homeRecommendAdapter.reportState02Click();
    }

    public static void reportState02Click(HomeRecommendAdapter homeRecommendAdapter) {
        homeRecommendAdapter.reportState01Click();
    }
}
