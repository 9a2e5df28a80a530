/*
 * Handles the booking message list response for a fragment. On success it replaces the fragment's
 * list with the returned list and caches that list on disk. On a special result it only ends the
 * refresh and shows an error toast. Both paths end the refresh indicator and clear the fragment's
 * loading flag.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.view.View;

import com.fenrelor.syb.client.game.BookingMsgListFragment;

import java.util.ArrayList;

public class BookingMsgListCallback extends ResponseCallback {
    public final BookingMsgListFragment fragment;

    public BookingMsgListCallback(BookingMsgListFragment fragment, Fragment holder) {
        super(holder);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int type, String msg, Object... objs) {
        fragment.adapter.setRefreshFinish();
        fragment.loading = false;
        // The old count is read before the clear so the adapter is told how many rows were
        // removed.
        int itemCount = fragment.dataList.size();
        fragment.dataList.clear();
        fragment.adapter.notifyItemsRemoved(0, itemCount);

        ArrayList inventoryInfos = (ArrayList) objs[0];
        DiskCacheHelper.put("booking_msg_list", inventoryInfos);

        fragment.dataList.addAll(inventoryInfos);
        fragment.adapter.setItems(fragment.dataList);
        // The empty view shows only when the returned list had no items.
        fragment.emptyView.setVisibility(CollectionUtil.isEmpty(fragment.dataList) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onSpecial(int type, String msg, Object... objs) {
        fragment.adapter.setRefreshFinish();
        fragment.loading = false;
        UiUtils.toastError(fragment.getActivity(), type, msg);
    }

    @Override
    public boolean hasSpecialCase(int type) {
        return true;
    }
}
