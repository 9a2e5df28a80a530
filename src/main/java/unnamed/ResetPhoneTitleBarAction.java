package unnamed;

import android.view.View;

import com.fenrelor.syb.client.myself.ResetUserPhoneFragment;

/**
 * The title bar's back button on the change-phone page: closes the page.
 */
public class ResetPhoneTitleBarAction implements View.OnClickListener {
    public final ResetUserPhoneFragment fragment;

    public ResetPhoneTitleBarAction(ResetUserPhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }
}
