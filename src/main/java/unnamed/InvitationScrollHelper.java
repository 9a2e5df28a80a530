/*
 * A scroll helper for a ScrollView whose canScroll always returns false; it only stores the
 * activity reference.
 */
package unnamed;

import android.widget.ScrollView;

import com.fenrelor.syb.client.myself.InvitationActivity;

public class InvitationScrollHelper extends BaseScrollHelper {
    public final InvitationActivity activity;

    public InvitationScrollHelper(InvitationActivity activity, ScrollView scrollView) {
        super(scrollView);
        this.activity = activity;
    }

    @Override
    public boolean canScroll() {
        return false;
    }
}
