/*
 * Runs the fragment's games request when a dialog button is pressed; the same handler serves every
 * button, since the which argument is never read, and a null dialog throws before the request
 * starts.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;

import com.fenrelor.syb.client.myself.accountCancellation.ACCheckFragment;

public final class AccountCheckClickListener implements DialogInterface.OnClickListener {
    public final ACCheckFragment fragment;

    public AccountCheckClickListener(ACCheckFragment aCCheckFragment) {
        this.fragment = aCCheckFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intrinsics.checkParameterIsNotNull(dialog, "<anonymous parameter 0>");
        this.fragment.requestGames();
    }
}
