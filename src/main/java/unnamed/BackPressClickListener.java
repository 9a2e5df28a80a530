/*
 * Click listener that sends a click to the host activity's back-press handling for the given
 * credit prize detail fragment.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.credit.CreditPrizeDetailFragment;

public class BackPressClickListener implements View.OnClickListener {
    public final CreditPrizeDetailFragment fragment;

    public BackPressClickListener(CreditPrizeDetailFragment creditPrizeDetailFragment) {
        this.fragment = creditPrizeDetailFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // getActivity() returns null while the fragment is not attached, so the click is ignored
        // then instead of failing.
        if (this.fragment.getActivity() != null) {
            this.fragment.getActivity().onBackPressed();
        }
    }
}
