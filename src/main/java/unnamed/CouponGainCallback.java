package unnamed;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.App;
import com.fenrelor.syb.model.CouponActInfo;

/**
 * Answer to claiming a coupon. From a game's coupon list (adapter and coupon): on success the
 * coupon shows as gained and the row is redrawn; a failure shows the server's message. From a
 * row of an activity's coupon list (CouponListAdapter holder; the claim's failures are shown by
 * CouponDetachCallback): the row's coupon is marked gained and its button turns to "已领取" and
 * stops taking clicks.
 */
public class CouponGainCallback extends ResultCallback5 {
    public final BaseRecyclerAdapter<CouponActInfo, ?> adapter;
    public final CouponActInfo coupon;
    public final CouponListAdapter.CouponViewHolder holder;

    public CouponGainCallback(BaseRecyclerAdapter<CouponActInfo, ?> adapter, CouponActInfo coupon) {
        super(adapter);
        this.adapter = adapter;
        this.coupon = coupon;
        this.holder = null;
    }

    public CouponGainCallback(CouponListAdapter.CouponViewHolder holder, Object owner) {
        super(owner);
        this.adapter = null;
        this.coupon = null;
        this.holder = holder;
    }

    @Override
    public void onResult(int code, String msg, Object... objs) {
        if (holder != null) {
            onRowResult(code);
            return;
        }
        UiUtils.dismissLoading();
        if (code == 0) {
            coupon.setGained(true);
            UiUtils.showToast(App.getInstance(), "领取成功");
            if (adapter.adapter != null) {
                adapter.adapter.notifyDataSetChanged();
            }
        } else {
            UiUtils.toastError(App.getInstance(), code, msg);
        }
    }

    private void onRowResult(int code) {
        if (code != 0 || holder.couponInfo == null) {
            return;
        }
        holder.couponInfo.setGained(true);
        holder.setText(R.id.game_pkg_get, ResourceUtil.getString(R.string.coupon_status_gained));
        holder.setSelected(R.id.game_pkg_get, true);
        holder.setOnClickListener(R.id.game_pkg_get, null);
    }
}
