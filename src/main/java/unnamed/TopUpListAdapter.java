/*
 * Binds one table row per position. Row 0 gets fixed column titles in a muted colour, and every
 * other row gets its tier's level, price with a 元 suffix, discount and discounted price in a
 * stronger colour. The owner adapter's dark-theme flag picks the colour pair for both kinds of
 * row.
 */
package unnamed;

import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameTopUpInfo;

import java.util.List;

/**
 * Top-up table of a game's information tab, as ServiceListAdapter2 is the server table: row 0 is
 * the column header, each later row one VIP tier (level, price, discount, discounted price).
 */
public class TopUpListAdapter extends BaseListAdapter<GameTopUpInfo> {

    public final GameDetailInfoAdapter owner;

    public TopUpListAdapter(GameDetailInfoAdapter owner, int itemLayoutId, List data) {
        super(itemLayoutId, data);
        this.owner = owner;
    }

    @Override
    public void convert(int position, GameTopUpInfo item, NestItemHolder holder) {
        TextView level = (TextView) holder.getView(R.id.level);
        TextView money = (TextView) holder.getView(R.id.origin_price);
        TextView discount = (TextView) holder.getView(R.id.discount);
        TextView discountMoney = (TextView) holder.getView(R.id.discount_price);
        // A non-zero flag means dark. It is read on each bind, so rows pick up a theme change when
        // they are bound again.
        boolean dark = GameDetailInfoAdapter.getDarkTheme(owner) != 0;
        // The item passed for row 0 is not read.
        if (position == 0) {
            int color = dark ? ResourceUtil.getColor(R.color.forty_white) : ResourceUtil.getColor(R.color.d_gray_2);
            level.setTextColor(color);
            level.setText("VIP等级");
            money.setTextColor(color);
            money.setText("原价");
            discount.setTextColor(color);
            discount.setText("折扣");
            discountMoney.setTextColor(color);
            discountMoney.setText("折扣价");
        } else {
            int color = dark ? ResourceUtil.getColor(R.color.eighty_white) : ResourceUtil.getColor(R.color.gray_4d4d4d);
            level.setTextColor(color);
            level.setText(item.getLevel());
            money.setTextColor(color);
            money.setText(item.getPrise() + "元");
            discount.setTextColor(color);
            discount.setText(item.getDiscount());
            discountMoney.setTextColor(color);
            // The discounted price is formatted through a string resource, whereas the original
            // price just has 元 appended.
            discountMoney.setText(ResourceUtil.getString(R.string.game_detail_count_price, item.getDiscountPrise()));
        }
    }
}
