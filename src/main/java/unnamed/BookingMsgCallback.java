/*
 * Handles the reply to a request for the next page of booking messages, appending it to the
 * fragment's list and driving the adapter's load-more footer. Every error code goes through
 * onSpecial, which shows the error and marks the load as failed. Success either appends the page
 * and completes the load, or, when the page is empty, ends paging.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.fenrelor.syb.client.game.BookingMsgListFragment;
import com.fenrelor.syb.model.FocusMsgInfo;

import java.util.ArrayList;

public class BookingMsgCallback extends ResponseCallback {
    public final BookingMsgListFragment fragment;
    public final int messageId;

    public BookingMsgCallback(BookingMsgListFragment fragment, Fragment parent, int messageId) {
        super(parent);
        this.fragment = fragment;
        this.messageId = messageId;
    }

    @Override
    public boolean hasSpecialCase(int errorCode) {
        // Returning true for every code sends all errors to onSpecial.
        return true;
    }

    @Override
    public void onSpecial(int errCode, String errorMessage, Object... extras) {
        UiUtils.toastError(fragment.getActivity(), errCode, errorMessage);
        fragment.adapter.getLoadMore().loadFailed();
    }

    @Override
    public void onSuccess(int resultCode, String resultMsg, Object... extras) {
        ArrayList msgList = (ArrayList) extras[0];
        if (!CollectionUtil.isEmpty(msgList)) {
            // The page is appended only while the list still ends at the message the request was
            // made from; otherwise the page is dropped, though loading is still marked complete.
            if (((FocusMsgInfo) fragment.dataList.get(fragment.dataList.size() - 1)).getMessageID() == messageId) {
                fragment.dataList.addAll(msgList);
                fragment.adapter.setData(fragment.dataList);
            }
            fragment.adapter.getLoadMore().loadComplete();
            return;
        }
        // An empty page means there are no more messages, so the footer stops asking for more.
        fragment.adapter.getLoadMore().setHasMore(false);
    }
}
