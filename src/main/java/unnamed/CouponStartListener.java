package unnamed;

import android.content.Context;
import com.fenrelor.syb.widget.dialog.GetCouponPkgDialog;

/**
 * Result of opening the coupon's game: a failure is shown as a toast.
 */
public class CouponStartListener extends ResultCallback5 {
    public final GetCouponPkgDialog owner;
    public final Context context;

    public CouponStartListener(GetCouponPkgDialog owner, Context context) {
        super(owner);
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onResult(int code, String msg, Object... objs) {
        if (code != 0 && context != null && msg != null) {
            UiUtils.showToast(context, msg);
        }
    }
}
