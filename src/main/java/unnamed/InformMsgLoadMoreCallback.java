/*
 * Handles the answer to a load-more request of the notice list: it grows the fragment's list and
 * tells the loader whether to ask again.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.fenrelor.syb.client.game.InformMsgListFragment;

import java.util.ArrayList;

/**
 * Next page of the notice messages: appended below the shown ones; a short page (under five) is
 * the last.
 */
public class InformMsgLoadMoreCallback extends ResponseCallback {

    public final InformMsgListFragment fragment;

    public InformMsgLoadMoreCallback(InformMsgListFragment fragment, Fragment owner) {
        super(owner);
        this.fragment = fragment;
    }

    @Override
    public boolean hasSpecialCase(int resultCode) {
        return true;
    }

    @Override
    public void onSpecial(int code, String msg, Object... objects) {
        // A failed page shows an error toast and marks load-more as failed; the entries already
        // shown stay.
        UiUtils.toastError(fragment.getActivity(), code, msg);
        fragment.loadMoreFail();
    }

    @Override
    public void onSuccess(int code, String msg, Object... objects) {
        ArrayList result = (ArrayList) objects[0];
        if (result != null && !result.isEmpty()) {
            fragment.getDataList().addAll(result);
            fragment.onDataChanged();
        }
        // Five is the page size. With 3 items, they are appended and loading ends; with 5, loading
        // stays open for another page. An empty or null page also ends it.
        if (result == null || result.size() < 5) {
            fragment.loadMoreEnd(false);
        } else {
            fragment.loadMoreCompleted();
        }
    }
}
