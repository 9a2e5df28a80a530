/*
 * Binds coupon activity records into list rows, showing a start time and either a formatted claim
 * end time or a fixed text.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.CouponActInfo;

public class CouponActAdapter extends BaseRecyclerAdapter<CouponActInfo, BaseViewHolder> {

    public Context context;

    public CouponActAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The false flag inflates the row without attaching it, because RecyclerView attaches it
        // itself.
        return new BaseViewHolder(inflater.inflate(R.layout.item_top_up_pkg_guide, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, @NonNull CouponActInfo data) {

        holder.setText(R.id.tv_start_time,TimeUtil.formatDateTime(data.getStartTime()));

        // Type 1 packages have a real claim deadline from getRecLimitEndTime. Every other type
        // shows a fixed text in the end-time view instead of a date.
        if (data.getRechargepackageType() == 1) {
            holder.setText(R.id.tv_start_time, TimeUtil.formatDateTime(data.getStartTime()));
            holder.setText(R.id.pkg_get_end_time, TimeUtil.formatDateTime(data.getRecLimitEndTime()));
        } else {
            holder.setText(R.id.pkg_get_end_time, "领完即止");
        }
    }
}
