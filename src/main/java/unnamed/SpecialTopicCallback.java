/*
 * Handles a topic list response for SpecialTopicListFragment. A special result shows an error
 * toast, ends the refresh and, for a load-more request, reports the load-more failure. A success
 * ends the refresh and passes the list to updateData with the same flag.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.fenrelor.syb.client.game.SpecialTopicListFragment;

import java.util.List;

public class SpecialTopicCallback extends ResponseCallback {

    private final SpecialTopicListFragment fragment;

    private final boolean loadMore;

    /**
     * frag receives every callback, while fragment goes only to the ResponseCallback constructor.
     */
    public SpecialTopicCallback(SpecialTopicListFragment frag, Fragment fragment, boolean loadMore) {
        super(fragment);
        this.fragment = frag;
        this.loadMore = loadMore;
    }

    @Override
    public boolean hasSpecialCase(int code) {
        return true;
    }

    @Override
    public void onSpecial(int code, String msg, Object... userArgs) {
        UiUtils.toastError(fragment.getActivity(), code, msg);
        fragment.notifyRefreshFinish();
        if (loadMore) {
            fragment.loadMoreFail();
        }
    }

    @Override
    public void onSuccess(int code, String msg, Object... userArgs) {
        fragment.notifyRefreshFinish();
        // userArgs[0] must hold the List result; called with no arguments, this line throws
        // ArrayIndexOutOfBoundsException.
        List list = (List) userArgs[0];
        fragment.updateData(list, loadMore);
    }
}
