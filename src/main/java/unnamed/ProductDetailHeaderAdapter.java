/*
 * Binds a product detail header: the status badge and listing time first, then the server, price,
 * title, description and account summary.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.ProductDetailInfo;
import com.fenrelor.syb.widget.roundview.RoundTextView;

public class ProductDetailHeaderAdapter extends BaseRecyclerAdapter<ProductDetailInfo, BaseViewHolder>
{
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, @NonNull ProductDetailInfo item)
    {
        // With no game info the method returns before any view is set, so the holder keeps
        // whatever a previous bind left.
        if (item.getGameInfo() == null) {
            return;
        } else {
            int statusCode = item.getProduct().getStatus();
            // Status 2 shows a fixed badge text and the listing time formatted from the audit
            // time.
            if (statusCode == 2) {
                RoundTextView statusHint = (RoundTextView) holder.getView(R.id.status_hint);
                statusHint.setText("信息已审核");
                statusHint.setTextColor(ResourceUtil.getColor(R.color.border_green));
                statusHint.getDelegate().setStrokeColor(ResourceUtil.getColor(R.color.border_green));
                holder.setText(R.id.putaway_container, ResourceUtil.getString(R.string.putaway_time, TimeUtil.formatDateTime(item.getProduct().getAuditTime())));

            } else {
                // Other statuses take their badge text from getStatusFriendly; status 1 then
                // overwrites it with a fixed text and sets the pending-listing label.
                String statusStr = item.getProduct().getStatusFriendly(statusCode);
                RoundTextView statusHint = (RoundTextView) holder.getView(R.id.status_hint);
                statusHint.setText(statusStr);
                statusHint.setTextColor(ResourceUtil.getColor(R.color.border_green));
                statusHint.getDelegate().setStrokeColor(ResourceUtil.getColor(R.color.border_green));
                if (statusCode == 1) {
                    holder.setText(R.id.putaway_container, "待上架");
                    statusHint.setText("信息审核中");
                }
            }
        }

        holder.setText(R.id.tv_server_name, item.getProduct().getServerName());
        // The price is cast to long before formatting, so any fractional part is dropped.
        holder.setText(R.id.tv_price, StringUtils2.formatMoney((long) item.getProduct().getPrice()));
        holder.setText(R.id.tv_product_title, item.getProduct().getTitle());
        holder.setText(R.id.tv_product_desc, item.getProduct().getDesc());

        // The account line combines the days since the child account was created with the total
        // amount converted from pennies to yuan.
        holder.setText(R.id.child_register_day, ResourceUtil.getString(R.string.hint_child_register_day,
                TimeUtil.daysSince(item.getProduct().getChildAccountCreateTime()),
                StringUtils2.pennyToYuan(item.getProduct().getTotalAmount())));
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent)
    {
        // attachToRoot is false so the RecyclerView, not the inflater, adds the row to the parent.
        return new BaseViewHolder(inflater.inflate(R.layout.layout_product_detail_header, parent, false));
    }

    public ProductDetailHeaderAdapter(Context context)
    {
        this.context = context;
    }
    public Context context;
}
