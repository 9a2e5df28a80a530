/*
 * Binds the rows of a top-up price table. Position 0 is a header row with fixed labels in a fixed
 * text size. Every later row shows one record's level, original price, discount and discounted
 * price. The data-row text sizes are read from the freshly inflated layout in onCreateViewHolder
 * and reapplied on every data bind. This is needed because a recycled holder that last showed the
 * header would otherwise keep the header's size. mode chooses the colour set: 1 uses the white
 * variants, any other value uses the gray ones.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameTopUpInfo;

public class GameTopUpAdapter extends BaseRecyclerAdapter<GameTopUpInfo, BaseViewHolder>{

    /**
     * 1 selects the white colours; every other value selects gray.
     */
    public int mode;

    /**
     * Layout default sizes, captured in onCreateViewHolder. They stay 0 until the first holder has
     * been created.
     */
    private float levelSize, moneySize, discountSize, discountMoneySize;

    public GameTopUpAdapter(int mode) {
        this.mode=mode;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, @NonNull GameTopUpInfo data) {
        TextView level = holder.itemView.findViewById(R.id.level);
        TextView money = holder.itemView.findViewById(R.id.origin_price);
        TextView discount = holder.itemView.findViewById(R.id.discount);
        TextView discountMoney = holder.itemView.findViewById(R.id.discount_price);
        // Uses the holder's position rather than the record, so the data passed in for position 0
        // is ignored.
        if(holder.getAdapterPosition()==0){
            level.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimension(R.dimen.text_size_t3));
            int color ;
            if(mode==1)
                color=ResourceUtil.getColor(R.color.forty_white);
            else
                color=ResourceUtil.getColor(R.color.d_gray_2);
            level.setTextColor(color);
            level.setText("VIP等级");
            money.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimension(R.dimen.text_size_t3));
            money.setTextColor(color);
            money.setText("原价");
            discount.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimension(R.dimen.text_size_t3));
            discount.setTextColor(color);
            discount.setText("折扣");
            discountMoney.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimension(R.dimen.text_size_t3));
            discountMoney.setTextColor(color);
            discountMoney.setText("折扣价");
        }else if(holder.getAdapterPosition()!=-1){
            int color ;
            if(mode==1)
                color=ResourceUtil.getColor(R.color.eighty_white);
            else
                color = ResourceUtil.getColor(R.color.gray_4d4d4d);
            // Resetting the size here restores the layout default on a holder that last showed the
            // header.
            level.setTextSize(TypedValue.COMPLEX_UNIT_PX, levelSize);
            level.setTextColor(color);
            level.setText(data.getLevel());
            money.setTextSize(TypedValue.COMPLEX_UNIT_PX, moneySize);
            money.setTextColor(color);
            // For example, a price of 30 is shown as "30元".
            money.setText(String.format("%d元", data.getPrise()));
            discount.setTextSize(TypedValue.COMPLEX_UNIT_PX, discountSize);
            discount.setTextColor(color);
            discount.setText(data.getDiscount());
            discountMoney.setTextSize(TypedValue.COMPLEX_UNIT_PX, discountMoneySize);
            discountMoney.setTextColor(color);
            discountMoney.setText(ResourceUtil.getString(R.string.game_detail_count_price,data.getDiscountPrise()));
        }

    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View view = layoutInflater.inflate(R.layout.game_detail_all_top_up, viewGroup, false);
        // Runs on every holder creation and overwrites the fields with the sizes of the same
        // layout each time.
        levelSize = ((TextView) view.findViewById(R.id.level)).getTextSize();
        moneySize = ((TextView) view.findViewById(R.id.origin_price)).getTextSize();
        discountSize = ((TextView) view.findViewById(R.id.discount)).getTextSize();
        discountMoneySize = ((TextView) view.findViewById(R.id.discount_price)).getTextSize();
        return new BaseViewHolder(view);
    }
}
