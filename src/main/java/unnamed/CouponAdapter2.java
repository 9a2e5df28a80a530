/*
 * Binds coupon activity entries to list rows and opens the coupon detail page for a tapped row.
 * The adapter itself is the click listener for every row. Binding stores each activity ID as a tag
 * on the row view, and onClick reads that tag back to know which activity to open.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.CouponActInfo;
import com.fenrelor.syb.util.NavigationUtil;

public class CouponAdapter2 extends BaseRecyclerAdapter<CouponActInfo,BaseViewHolder> implements View.OnClickListener {

    public Context context;

    public CouponAdapter2(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, @NonNull CouponActInfo couponActInfo) {
        // The tag key R.id.act_id must match the key read in onClick, because recycled rows are
        // told apart only by this tag.
        holder.setTag(R.id.coupon_item,R.id.act_id,couponActInfo.getActId());
        holder.setOnClickListener(R.id.coupon_item,this);
        holder.setText(skin.support.R.id.title,couponActInfo.getTitle());
        // The formatted end date is substituted into the due_time_v3 string resource.
        holder.setText(R.id.end_time,ResourceUtil.getString(R.string.due_time_v3, TimeUtil.formatDate(couponActInfo.getEndTime())));
        // The formatted count string is parsed as HTML, so the resource text may carry markup
        // around the number.
        holder.setText(com.fenrelor.ttwj.R.id.total,Html.fromHtml(ResourceUtil.getString(R.string.amount_of_quan,couponActInfo.getCouponCount())));
        holder.setText(R.id.detail,couponActInfo.getCouponDescribe());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.coupon_item:
                // Unboxes the Integer stored during binding; a coupon_item view never bound here
                // would carry no tag and fail on unboxing.
                int actID=(int) v.getTag(R.id.act_id);
                NavigationUtil.getInstance().toDetailCoupon(context,actID);
                break;
            default:
                break;
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        // Passing false for attachToRoot leaves adding the row to the parent to RecyclerView.
        return new BaseViewHolder(layoutInflater.inflate(R.layout.item_top_up_coupon_list,parent,false));
    }
}
