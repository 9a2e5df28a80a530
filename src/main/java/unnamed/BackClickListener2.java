/*
 * Click handler that acts like the system back button for the activity hosting the coupon detail
 * fragment.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.act.CouponDetailFragment;

public class BackClickListener2 implements View.OnClickListener {
    public final CouponDetailFragment fragment;

    public BackClickListener2(CouponDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // A detached fragment has no activity, so the click then does nothing.
        if (fragment.getActivity() != null) {
            fragment.getActivity().onBackPressed();
        }
    }
}
