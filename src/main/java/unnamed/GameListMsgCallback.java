/*
 * Handles the message-count response for a GameListFragment. Errors are shown as a toast against
 * the fragment's activity. On success, the first extra is read as the count and passed to
 * updateMsgIcon.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.fenrelor.syb.client.game.GameListFragment;

public class GameListMsgCallback extends ResponseCallback {

    public final GameListFragment fragment;

    public GameListMsgCallback(GameListFragment fragment, Fragment hostFragment) {
        super(hostFragment);
        this.fragment = fragment;
    }

    @Override
    public boolean hasSpecialCase(int rc) {
        return true;
    }

    @Override
    public void onSpecial(int rc, String msg, Object... extras) {
        UiUtils.toastError(fragment.getActivity(), rc, msg);
    }

    @Override
    public void onSuccess(int rc, String msg, Object... extras) {
        // A null or missing first extra would fail here, either while unboxing or while indexing
        // the array.
        int count = (Integer) extras[0];
        fragment.updateMsgIcon(count);
    }
}
