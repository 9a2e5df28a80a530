/*
 * Binds an OrderDetailInfo into the trade row layout that the goods list also uses. The goods fill
 * the title, game and cover; when an order is present it supplies the description and price, and
 * otherwise the goods' own description and price are shown.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.model.OrderDetailInfo;
import com.fenrelor.syb.model.OrderInfo;
import com.fenrelor.syb.model.TradeGameInfo;

/**
 * The head row of an order's detail: the goods bought (cover, title, game) and the order (number,
 * state, time, amount paid).
 */
public class OrderDetailBinder extends BaseRecyclerAdapter<OrderDetailInfo, BaseViewHolder> {
    public final FragmentActivity activity;

    public OrderDetailBinder(FragmentActivity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new BaseViewHolder(inflater.inflate(R.layout.item_new_trade, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, @NonNull OrderDetailInfo item) {
        // The layout is shared with the goods list, so the views that this head row does not use
        // are hidden on every bind.
        holder.setVisible(R.id.head, false);
        holder.setVisible(R.id.sort_way, false);
        holder.setVisible(R.id.to_more, false);
        // Either part may be null; when both are null, the text views keep whatever they showed
        // for their earlier item.
        TradeGameInfo goods = item.getTradeGameInfo();
        OrderInfo order = item.getOrderInfo();
        if (goods != null) {
            holder.setText(R.id.title, goods.getTitle());
            holder.setText(R.id.game_name_label, goods.getGameName());
            // Only the first picture becomes the cover; with no pictures the cover keeps its
            // earlier image.
            if (goods.getMateriales() != null && !goods.getMateriales().isEmpty()) {
                ServiceLocator.get(ImageLoader.class).loadIconWithoutPlaceHolder(activity,
                        goods.getMateriales().get(0).getPicURL(), (SimpleDraweeView) holder.getView(R.id.cover));
            }
        }
        if (order != null) {
            // For example, an order 123 that has a pay time gives three lines (订单号：123, 订单状态：…,
            // 支付时间：…); without a pay time, the last line is left out.
            StringBuilder desc = new StringBuilder("订单号：").append(order.getOrderID())
                    .append("\n订单状态：").append(order.getStatusFriendly());
            if (!TextUtils.isEmpty(order.getPayTime())) {
                desc.append("\n支付时间：").append(order.getPayTime());
            }
            holder.setText(R.id.desc, desc.toString());
            // With an order present, the price shown is the order's amount to pay rather than the
            // goods' listed price.
            holder.setText(R.id.price, "￥" + StringUtils2.pennyToYuan(order.getAmountToPay()));
        } else if (goods != null) {
            holder.setText(R.id.desc, goods.getDesc());
            holder.setText(R.id.price, "￥" + StringUtils2.formatMoney((long) goods.getPrice()));
        }
    }
}
