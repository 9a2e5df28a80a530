/*
 * Recycler adapter for props orders. Each bind wires the row click and loads the first image from
 * a comma-separated picture list as a thumbnail cover. It then fills the title, merchant, unit
 * price, total and delivery text from string resources. bindStatus then maps the order's status
 * string to a label and an optional action button. The context activity is used for image loading
 * and is returned by getActivity.
 */
package unnamed;

import kotlin.text.StringsKt;

import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.model.PropsOrderInfo;

public final class PropsOrderAdapter extends BaseRecyclerAdapter<PropsOrderInfo, BaseViewHolder> {
    public final FragmentActivity context;

    public PropsOrderAdapter(FragmentActivity context) {
        super();
        this.context = context;
    }

    public final FragmentActivity getActivity() {
        return context;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, PropsOrderInfo item) {
        holder.setOnClickListener(R.id.item, new PropsOrderClickListener(this, item));
        // Splits the picture field on commas and keeps the first piece. For example, "a.png,b.png"
        // gives "a.png", and a value with no comma is used whole.
        String coverPicUrl = StringsKt.split(item.getPicUrl(), new String[]{","}, false, 0).get(0);
        ServiceLocator.get(ImageLoader.class).loadGameIcon(this.context, ImageUrlBuilder.thumbnailUrl75Alt(coverPicUrl), (SimpleDraweeView) holder.getView(com.fenrelor.ttwj.R.id.cover));
        holder.setText(skin.support.R.id.title, item.getGoodsTitle());
        holder.setText(com.fenrelor.ttwj.R.id.merchant, ResourceUtil.getString(R.string.props_merchant_hint, item.getBusinessUserName()));
        holder.setText(com.fenrelor.ttwj.R.id.price, ResourceUtil.getString(R.string.rmb_price_hint, StringUtils2.formatFloat(item.getUnitPrice())));
        // The total line is filled with the buy count and the formatted total price, and the
        // resource text is parsed as HTML before it is set.
        holder.setText(com.fenrelor.ttwj.R.id.total, Html.fromHtml(ResourceUtil.getString(R.string.total_props_hint_black, item.getBuyNum(), StringUtils2.formatFloat(item.getPrice()))));
        holder.setText(R.id.merchant_top, item.getBusinessUserName());
        holder.setText(com.fenrelor.ttwj.R.id.delivery_time_hint, ResourceUtil.getString(R.string.delivery_time_hint_v2, item.getDeliveryDays()));
        // The delivery hint is always shown and the lower merchant field is always hidden, so the
        // merchant name appears only in merchant_top.
        holder.setVisible(com.fenrelor.ttwj.R.id.delivery_time_hint, true);
        holder.setVisible(com.fenrelor.ttwj.R.id.merchant, false);
        bindStatus(holder, item);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new BaseViewHolder(inflater.inflate(R.layout.item_my_props, parent, false));
    }

    /**
     * Sets the status label and the handle button for each known status. Only WAIT_DELIVER (cancel
     * order) and DELIVERED (confirm receipt) show the button and attach a click listener to it;
     * every other listed status hides the button.
     */
    public final void bindStatus(BaseViewHolder holder, PropsOrderInfo info) {
        // Switching on a String throws a NullPointerException if the status is null.
        switch (info.getStatus()) {
            case "APPEALING":
                holder.setText(com.fenrelor.ttwj.R.id.status, "申诉中");
                holder.setVisible(com.fenrelor.ttwj.R.id.handle, false);
                break;
            case "WAIT_HANDLE":
                holder.setText(com.fenrelor.ttwj.R.id.status, "待处理");
                holder.setVisible(com.fenrelor.ttwj.R.id.handle, false);
                break;
            case "HANDLED":
                holder.setText(com.fenrelor.ttwj.R.id.status, "已处理");
                holder.setVisible(com.fenrelor.ttwj.R.id.handle, false);
                break;
            case "WAIT_DELIVER":
                holder.setText(com.fenrelor.ttwj.R.id.status, "待发货");
                holder.setText(com.fenrelor.ttwj.R.id.handle, "取消订单");
                holder.setVisible(com.fenrelor.ttwj.R.id.handle, true);
                holder.setOnClickListener(com.fenrelor.ttwj.R.id.handle, new CancelOrderClickListener(this, info));
                break;
            case "DELIVERED":
                holder.setText(com.fenrelor.ttwj.R.id.status, "已发货");
                holder.setText(com.fenrelor.ttwj.R.id.handle, "确认收货");
                holder.setVisible(com.fenrelor.ttwj.R.id.handle, true);
                holder.setOnClickListener(com.fenrelor.ttwj.R.id.handle, new ConfirmReceiptClickListener(this, info));
                break;
            case "FINISHED":
                holder.setText(com.fenrelor.ttwj.R.id.status, "已完成");
                holder.setVisible(com.fenrelor.ttwj.R.id.handle, false);
                break;
            case "CANCELED":
                holder.setText(com.fenrelor.ttwj.R.id.status, "已取消");
                holder.setVisible(com.fenrelor.ttwj.R.id.handle, false);
                break;
            // An unlisted status changes neither view, so a recycled holder keeps whatever label
            // and button it last showed.
            default:
                break;
        }

    }
}
