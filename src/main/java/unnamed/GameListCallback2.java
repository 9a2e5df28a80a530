/*
 * Handles the first game-list request for the list fragment. On success it feeds the data to the
 * fragment and runs its after-charge handling. On special results it clears the request flag, ends
 * the refresh, and shows an error toast when asked to.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.client.game.GameListFragment;
import com.fenrelor.syb.model.FirstReqGameList;

public class GameListCallback2 extends ResponseCallback {

    public final GameListFragment fragment;
    public final boolean showErrorToast;

    public GameListCallback2(GameListFragment fragment, Context context, boolean showErrorToast) {
        super(context);
        this.fragment = fragment;
        this.showErrorToast = showErrorToast;
    }

    @Override
    public void onSpecial(int code, String msg, Object... objs) {
        fragment.firstRequestSent = false;
        fragment.adapter.setRefreshFinish();
        if (showErrorToast) {
            UiUtils.toastError(fragment.getActivity(), code, msg);
        }
    }

    @Override
    public void onSuccess(int code, String msg, Object... objs) {
        // The first argument must be a FirstReqGameList, or the cast fails.
        FirstReqGameList data = (FirstReqGameList) objs[0];
        fragment.updateData(data, false);
        fragment.handleAfterCharge();
    }

    @Override
    public boolean hasSpecialCase(int code) {
        // Every code is reported as a special case.
        return true;
    }
}
