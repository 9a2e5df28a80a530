/*
 * Shows one PropsInfo as a detail page with a header, a body and a footer. The header holds a
 * banner built from the comma-separated picture URLs, together with sale details and merchant
 * click handlers. The body shows server, hero, skin, description and a notice. The footer shows up
 * to two entries from getOtherProps. getDataCount fixes the body at one row, and each bind method
 * returns early while getData() is null. The context field is used to load images for the footer
 * entries.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.model.PropsInfo;
import com.fenrelor.syb.model.PropsSimpleInfo;
import com.fenrelor.syb.widget.peffect.UIAlphaImageButton;
import com.fenrelor.syb.widget.roundview.RoundTextView;

import java.util.Collection;
import java.util.List;

public final class PropsDetailAdapter extends BaseHolderAdapter<PropsInfo, BaseViewHolder> {

    // 用于加载其它商品
    public final FragmentActivity context;

    public PropsDetailAdapter(FragmentActivity context) {
        // The layout config is built in a static helper because super() must run first, before any
        // instance field exists.
        super(createConfigBuilder(context).build());
        this.context = context;
    }

    private static AdapterLayoutConfig.Builder createConfigBuilder(FragmentActivity context) {
        // Throws at once if context is null.
        Intrinsics.checkParameterIsNotNull(context, "context");
        AdapterLayoutConfig.Builder builder = new AdapterLayoutConfig.Builder();
        // Head, body and foot layouts map to bindHeader, bindItem and bindFooter.
        builder.headLayout(R.layout.item_props_detail_head);
        builder.bodyLayout(R.layout.item_props_detail_body);
        builder.footLayout(R.layout.item_props_detail_foot);
        return builder;
    }

    @Override
    public int getDataCount() {
        // Always one body row, whether or not data has been set.
        return 1;
    }

    @Override
    public void bindItem(BaseViewHolder baseViewHolder, int position) {
        Intrinsics.checkParameterIsNotNull(baseViewHolder, "holder");
        // With no data, the views keep whatever they showed before.
        if (getData() == null) {
            return;
        }
        View itemView = baseViewHolder.itemView;
        // These checks throw if a lookup returns null, so a layout that lacks one of these ids
        // fails at bind time.
        Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
        TextView noticeView = (TextView) itemView.findViewById(R.id.title_fourth_desc);
        Intrinsics.checkExpressionValueIsNotNull(noticeView, "holder.itemView.title_fourth_desc");
        // The notice is HTML text from a string resource; fromHtml renders its markup as styled
        // text.
        noticeView.setText(Html.fromHtml(ResourceUtil.getString(R.string.props_trade_detail_notice_hint)));
        View itemView1 = baseViewHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView1, "holder.itemView");
        TextView serviceView = (TextView) itemView1.findViewById(R.id.service);
        Intrinsics.checkExpressionValueIsNotNull(serviceView, "holder.itemView.service");
        serviceView.setText(getData().getServerName());
        View itemView2 = baseViewHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView2, "holder.itemView");
        TextView heroView = (TextView) itemView2.findViewById(R.id.hero);
        Intrinsics.checkExpressionValueIsNotNull(heroView, "holder.itemView.hero");
        heroView.setText(getData().getHeroName());
        View itemView3 = baseViewHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView3, "holder.itemView");
        TextView skinView = (TextView) itemView3.findViewById(R.id.skin);
        Intrinsics.checkExpressionValueIsNotNull(skinView, "holder.itemView.skin");
        skinView.setText(getData().getSkinName());
        View itemView4 = baseViewHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView4, "holder.itemView");
        TextView otherView = (TextView) itemView4.findViewById(R.id.other);
        Intrinsics.checkExpressionValueIsNotNull(otherView, "holder.itemView.other");
        String description = getData().getDescription();
        // A null description shows a fixed placeholder string instead of blank text.
        otherView.setText(description == null ? "无" : description);
        View itemView5 = baseViewHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView5, "holder.itemView");
        View dividerView = itemView5.findViewById(R.id.divider_bottom);
        Intrinsics.checkExpressionValueIsNotNull(dividerView, "holder.itemView.divider_bottom");
        // This null-or-empty rule matches bindFooter, which fills the first slot only for a
        // non-empty list.
        Collection<PropsSimpleInfo> otherProps = getData().getOtherProps();
        // 没有其它商品时隐藏底部分割线
        dividerView.setVisibility(otherProps == null || otherProps.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void bindHeader(BaseViewHolder baseViewHolder) {
        Intrinsics.checkParameterIsNotNull(baseViewHolder, "holder");
        PropsInfo data = getData();
        if (data == null) {
            return;
        }
        // Splits on a literal comma with no limit; for example, "a.jpg,b.jpg" gives two banner
        // pages.
        List<String> urls = StringsKt.split(getData().getPicUrl(), new String[]{","}, false, 0);
        BGABanner banner = (BGABanner) baseViewHolder.getView(R.id.banner);
        // BannerItemBinder gets the same urls list that is passed to setData below.
        banner.setAdapter(new BannerItemBinder(this, baseViewHolder, urls));
        // With a single picture, autoplay is turned off so the banner does not cycle one page.
        if (urls.size() == 1) {
            banner.setAutoPlayAble(false);
        }
        banner.setData(R.layout.item_pure_image, urls, null);

        baseViewHolder.setText(skin.support.R.id.title, getData().getGoodsTitle());
        // The shelf time, stored in seconds, is turned into display text by TimeUtil.
        baseViewHolder.setText(R.id.shelves_time, TimeUtil.formatTime(getData().getShelvesSecond()));
        baseViewHolder.setText(com.fenrelor.ttwj.R.id.volume, String.valueOf(getData().getDealNum()));
        baseViewHolder.setText(com.fenrelor.ttwj.R.id.merchant, getData().getBusinessUserName());
        baseViewHolder.setText(com.fenrelor.ttwj.R.id.price, ResourceUtil.formatString(R.string.rmb_price_hint, StringUtils2.formatFloat(getData().getUnitPrice())));
        baseViewHolder.setText(com.fenrelor.ttwj.R.id.delivery_time_hint, ResourceUtil.formatString(R.string.delivery_time_hint, getData().getDeliveryDays()));
        View view1 = baseViewHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view1, "holder.itemView");
        RoundTextView roundTextView = (RoundTextView) view1.findViewById(R.id.merchant);
        Intrinsics.checkExpressionValueIsNotNull(roundTextView, "holder.itemView.merchant");
        // The merchant name and the merchant logo each get their own coroutine click handler.
        ClickBinder.onClick(roundTextView, new PropsMerchantDetailCoroutine(this, null));
        View view2 = baseViewHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view2, "holder.itemView");
        UIAlphaImageButton uIAlphaImageButton = (UIAlphaImageButton) view2.findViewById(R.id.merchant_logo);
        Intrinsics.checkExpressionValueIsNotNull(uIAlphaImageButton, "holder.itemView.merchant_logo");
        ClickBinder.onClick(uIAlphaImageButton, new PropsMerchantHeaderCoroutine(this, null));
    }

    @Override
    public void bindFooter(BaseViewHolder baseViewHolder) {
        Intrinsics.checkParameterIsNotNull(baseViewHolder, "holder");
        PropsInfo info = getData();
        // A null PropsInfo is handled the same way as having no other props.
        List<PropsSimpleInfo> otherProps = info != null ? info.getOtherProps() : null;
        if (otherProps == null) {
            // A null list hides the whole footer; an empty list keeps the footer visible but hides
            // both slots.
            baseViewHolder.setVisibility(false);
            return;
        }
        baseViewHolder.setVisibility(true);
        if (!otherProps.isEmpty()) {
            // The first slot always shows entry 0.
            PropsSimpleInfo info2 = otherProps.get(0);
            ViewGroup view = (ViewGroup) baseViewHolder.getView(R.id.props_first);
            baseViewHolder.setVisible(R.id.props_first, true);

            View findViewById = view.findViewById(com.fenrelor.ttwj.R.id.cover);
            Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById(R.id.cover)");
            SimpleDraweeView cover = (SimpleDraweeView) findViewById;
            View findViewById2 = view.findViewById(skin.support.R.id.title);
            Intrinsics.checkExpressionValueIsNotNull(findViewById2, "view.findViewById(R.id.title)");
            TextView title = (TextView) findViewById2;
            View findViewById3 = view.findViewById(com.fenrelor.ttwj.R.id.merchant);
            Intrinsics.checkExpressionValueIsNotNull(findViewById3, "view.findViewById(R.id.merchant)");
            TextView merchant = (TextView) findViewById3;
            View findViewById4 = view.findViewById(com.fenrelor.ttwj.R.id.volume);
            Intrinsics.checkExpressionValueIsNotNull(findViewById4, "view.findViewById(R.id.volume)");
            TextView volume = (TextView) findViewById4;
            View findViewById5 = view.findViewById(com.fenrelor.ttwj.R.id.price);
            Intrinsics.checkExpressionValueIsNotNull(findViewById5, "view.findViewById(R.id.price)");
            bindPropsItem(cover, title, merchant, volume, (TextView) findViewById5, info2);
            // The first slot's listener gets the whole list, while the second slot's gets only its
            // own entry.
            view.setOnClickListener(new PropsDetailClickListener(info2, this, baseViewHolder, otherProps));
            // With one other prop, the first slot's bottom divider is hidden because nothing
            // follows it.
            if (otherProps.size() <= 1) {
                View findViewById6 = view.findViewById(R.id.bottom_divider);
                Intrinsics.checkExpressionValueIsNotNull(findViewById6, "view.findViewById<View>(R.id.bottom_divider)");
                findViewById6.setVisibility(View.GONE);
            }
        } else {
            baseViewHolder.setVisible(R.id.props_first, false);
        }
        // The second slot needs at least two entries; entries after index 1 are never shown.
        if (otherProps.size() >= 2) {
            PropsSimpleInfo info3 = otherProps.get(1);
            ViewGroup view2 = (ViewGroup) baseViewHolder.getView(R.id.props_second);
            baseViewHolder.setVisible(R.id.props_second, true);

            View findViewById7 = view2.findViewById(com.fenrelor.ttwj.R.id.cover);
            Intrinsics.checkExpressionValueIsNotNull(findViewById7, "view.findViewById(R.id.cover)");
            SimpleDraweeView cover2 = (SimpleDraweeView) findViewById7;
            View findViewById8 = view2.findViewById(skin.support.R.id.title);
            Intrinsics.checkExpressionValueIsNotNull(findViewById8, "view.findViewById(R.id.title)");
            TextView title2 = (TextView) findViewById8;
            View findViewById9 = view2.findViewById(com.fenrelor.ttwj.R.id.merchant);
            Intrinsics.checkExpressionValueIsNotNull(findViewById9, "view.findViewById(R.id.merchant)");
            TextView merchant2 = (TextView) findViewById9;
            View findViewById10 = view2.findViewById(com.fenrelor.ttwj.R.id.volume);
            Intrinsics.checkExpressionValueIsNotNull(findViewById10, "view.findViewById(R.id.volume)");
            TextView volume2 = (TextView) findViewById10;
            View findViewById11 = view2.findViewById(com.fenrelor.ttwj.R.id.price);
            Intrinsics.checkExpressionValueIsNotNull(findViewById11, "view.findViewById(R.id.price)");
            bindPropsItem(cover2, title2, merchant2, volume2, (TextView) findViewById11, info3);
            view2.setOnClickListener(new PropsClickListener2(info3, this, baseViewHolder));
            View findViewById12 = view2.findViewById(R.id.bottom_divider);
            Intrinsics.checkExpressionValueIsNotNull(findViewById12, "view.findViewById<View>(R.id.bottom_divider)");
            // The second slot is always last, so its divider is always hidden.
            findViewById12.setVisibility(View.GONE);
        } else {
            baseViewHolder.setVisible(R.id.props_second, false);
        }
    }

    /**
     * Fills one footer slot. The cover loads a thumbnail of only the first comma-separated URL:
     * for "a.jpg,b.jpg", thumbnailUrl75Alt gets "a.jpg".
     */
    public final void bindPropsItem(SimpleDraweeView cover, TextView title, TextView merchant,
                        TextView volume, TextView price, PropsSimpleInfo info) {
        ServiceLocator.get(ImageLoader.class).loadGameIcon(context,
                ImageUrlBuilder.thumbnailUrl75Alt(
                        StringsKt.split(info.getPicUrl(), new String[]{","}, false, 0).get(0)),
                cover);
        title.setText(info.getGoodsTitle());
        // The merchant name and deal count are put into string templates, not shown raw.
        merchant.setText(ResourceUtil.formatString(R.string.props_merchant_hint, info.getBusinessUserName()));
        volume.setText(ResourceUtil.formatString(R.string.props_volume_hint, info.getDealNum()));
        // The price goes through formatFloat before it is put into the rmb template.
        price.setText(ResourceUtil.formatString(R.string.rmb_price_hint, StringUtils2.formatFloat(info.getUnitPrice())));
    }

    /**
     * Exposes the activity that the adapter loads images with.
     */
    public final FragmentActivity getContext() {
        return this.context;
    }
}
