/*
 * Finishes the played-game list fragment's host activity when any dialog button is clicked,
 * ignoring which button it was; it does nothing when the fragment has no activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.client.trade.MyPlayedGameListFragment;

public class ExitDialogClickListener implements DialogInterface.OnClickListener {
    public final MyPlayedGameListFragment fragment;

    public ExitDialogClickListener(MyPlayedGameListFragment myPlayedGameListFragment) {
        this.fragment = myPlayedGameListFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        if (this.fragment.getActivity() != null) {
            this.fragment.getActivity().finish();
        }
    }
}
