/*
 * Binds a seller summary row and opens the seller's inventory lists when either count area is
 * tapped. Binding shows the masked phone, the days since the seller registered and the for-sale
 * and sold counts, and tags both containers with the seller's user ID. onClick reads that tag back
 * to choose whose list to open.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.TradeUserInfo;
import com.fenrelor.syb.util.NavigationUtil;

public class TradeSellerAdapter extends BaseRecyclerAdapter<TradeUserInfo, BaseViewHolder> implements View.OnClickListener{

    public Context context;

    public TradeSellerAdapter(Context context){
        this.context = context;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View v = inflater.inflate(R.layout.layout_trade_seller, parent, false);
        return new BaseViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, @NonNull TradeUserInfo tradeUserInfo) {
        holder.setText(R.id.tv_phone, StringUtils2.maskPhone(tradeUserInfo.getPhone()));
        // The register-day hint is filled from a string resource, with the day count since the
        // seller's creation time as its argument.
        holder.setText(R.id.tv_register_day, ResourceUtil.getString(R.string.hint_register_day, TimeUtil.daysSince(tradeUserInfo.getSellerCreateTime())));
        holder.setText(R.id.tv_count_selling, String.valueOf(tradeUserInfo.getForSaleCount()));
        holder.setText(R.id.tv_count_sold_all, String.valueOf(tradeUserInfo.getHasSoldCount()));
        // The same user ID is tagged on both containers because each is a separate click target
        // and onClick sees only the clicked view.
        holder.setTag(R.id.selling_container,R.id.identify,tradeUserInfo.getUserID());
        holder.setTag(R.id.sold_container,R.id.identify,tradeUserInfo.getUserID());
        holder.setOnClickListener(R.id.selling_container,this);
        holder.setOnClickListener(R.id.sold_container,this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        int userId;
        switch (id){
            case R.id.selling_container:
                // The selling area opens the list with argument 1 and the sold area with argument
                // 2, both for the tagged user and with the final flag true; other view IDs are
                // ignored.
                userId = (int) v.getTag(R.id.identify);
                NavigationUtil.getInstance().toSoldInventories(context, 1, userId, true);
                break;
            case R.id.sold_container:
                userId = (int) v.getTag(R.id.identify);
                NavigationUtil.getInstance().toSoldInventories(context, 2, userId, true);
                break;
        }
    }
}
