/*
 * Click listener that copies the fragment's user name to the clipboard using the fragment's
 * context; the clicked view itself is not used.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.myself.ResetUserPhoneFragment;

public class ResetPhoneClickListener implements View.OnClickListener {
    public final ResetUserPhoneFragment fragment;

    public ResetPhoneClickListener(ResetUserPhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        UiUtils.copyToClipboard(fragment.getContext(), fragment.userName);
    }
}
