/*
 * Binds a welfare banner row. Each holder gets a BGABanner with a BannerCoverBinder when it is
 * created. Each bind then loads the carousel pages and up to three side cards from an
 * ActBannerGroupInfo. The last bound group is remembered, and an equal group is not bound again,
 * which keeps the carousel from resetting when the row is reused. The click listeners it creates
 * receive this adapter, whose getContext and reportIntegrationCenterClick are public.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.model.ActBannerGroupInfo;
import com.fenrelor.syb.model.ActBannerInfo;

import java.util.List;

final public class BannerAdapter extends BaseRecyclerAdapter<ActBannerGroupInfo, BaseViewHolder> {

    final public Context context;
    /**
     * Group bound most recently. It is compared with equals, so a different but equal group object
     * also counts as already shown and is skipped.
     */
    public ActBannerGroupInfo lastBannerGroup;

    public BannerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        BaseViewHolder holder = new BaseViewHolder(inflater.inflate(R.layout.act_banner_scroll, parent, false));
        BGABanner banner = holder.getView(R.id.banner);
        // The cover binder is attached once per holder here instead of on every bind.
        banner.setAdapter(new BannerCoverBinder(this));
        return holder;
    }

    public final Context getContext() {
        return context;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, ActBannerGroupInfo item) {
        //banner可以复用，当复用时数据不会刷新，这里判断当前的对象是否一样，如果一样则不更新
        if (this.lastBannerGroup != null && lastBannerGroup.equals(item)) {
            return;
        }
        this.lastBannerGroup = item;

        BGABanner banner = holder.getView(R.id.banner);
        // Auto play is turned on and the running rotation is stopped before new data is set, so a
        // previous group's rotation does not carry over. A group with exactly one page then turns
        // auto play off again.
        banner.setAutoPlayAble(true);
        banner.stopAutoPlay();//重置轮播图
        if (item.getBannerInfoList().size() == 1) {
            banner.setAutoPlayAble(false);
        }
        banner.setData(R.layout.item_banner_list_v2, item.getBannerInfoList(), null);
        banner.setDelegate(new BannerClickListener3(this));
        List<ActBannerInfo> cardInfos = item.getBannerCardList();
        // Cards fill three slots in list order. Index 0 uses the half-size image in the left slot;
        // indexes 1 and 2 use the quarter-size image in the upper and lower slots. A slot with no
        // card has both its image and its click area hidden, so with two cards only the third slot
        // is gone.
        if (!cardInfos.isEmpty()) {//左
            SimpleDraweeView one = holder.getView(R.id.guide_one);
            one.setVisibility(View.VISIBLE);
            holder.setVisible(R.id.guide_one_click, true);
            ActBannerInfo info = cardInfos.get(0);
            ServiceLocator.getService(ImageLoader.class)
                    .loadIconWithoutPlaceHolder(context, info.getHalfBannerUrl(), one);

            holder.setOnClickListener(R.id.guide_one_click, new GuideOneClickListener(this, holder));
        } else {
            SimpleDraweeView one = holder.getView(R.id.guide_one);
            one.setVisibility(View.GONE);
            holder.setVisible(R.id.guide_one_click, false);
        }

        if (cardInfos.size() >= 2) {//上
            SimpleDraweeView two = holder.getView(R.id.guide_two);
            two.setVisibility(View.VISIBLE);
            holder.setVisible(R.id.guide_two_click, true);
            ActBannerInfo info = cardInfos.get(1);
            ServiceLocator.getService(ImageLoader.class)
                    .loadIconWithoutPlaceHolder(context, info.getQuarterBannerUrl(), two);

            holder.setOnClickListener(R.id.guide_two_click, new CouponEntranceClickListener(this, holder));
        } else {
            SimpleDraweeView two = holder.getView(R.id.guide_two);
            two.setVisibility(View.GONE);
            holder.setVisible(R.id.guide_two_click, false);
        }

        if (cardInfos.size() >= 3) { //下
            SimpleDraweeView three = holder.getView(R.id.guide_three);
            three.setVisibility(View.VISIBLE);
            holder.setVisible(R.id.guide_three_click, true);
            ActBannerInfo info = cardInfos.get(2);
            ServiceLocator.getService(ImageLoader.class)
                    .loadIconWithoutPlaceHolder(context, info.getQuarterBannerUrl(), three);

            holder.setOnClickListener(R.id.guide_three_click, new GuideThreeClickListener(this, holder));
        } else {
            SimpleDraweeView three = holder.getView(R.id.guide_three);
            three.setVisibility(View.GONE);
            holder.setVisible(R.id.guide_three_click, false);
        }
    }

    public final void reportIntegrationCenterClick() {
        // Logs the integration center click under the welfare main page event group.
        LogFacade.logEvent("Welfare_Main_Page", "Welfare_Main_Integration_Center_Click");
    }

}
