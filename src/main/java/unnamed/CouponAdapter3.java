/*
 * Displays coupon activity items in a list. Each row inflates item_coupon_guide and is filled only
 * from its own CouponActInfo: the title, then a validity line.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.CouponActInfo;

public class CouponAdapter3 extends BaseRecyclerAdapter<CouponActInfo, BaseViewHolder> {

    public Context context;

    public CouponAdapter3(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, @NonNull CouponActInfo itemInfo) {
        holder.setText(R.id.name, itemInfo.getTitle());

        // Both timestamps go through TimeUtil.formatTime and fill the two arguments of
        // coupon_due_time_v2, start first and then end.
        holder.setText(R.id.due_time, ResourceUtil.getString(R.string.coupon_due_time_v2,
                TimeUtil.formatTime(itemInfo.getStartTime()),
                TimeUtil.formatTime(itemInfo.getEndTime())));
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new BaseViewHolder(inflater.inflate(R.layout.item_coupon_guide, parent, false));
    }
}
