/*
 * Handles the first page of activity messages. Success clears the fragment's list, saves the new
 * list under "activity_msg_list" in DiskCacheHelper, and shows it, with the empty view visible
 * when nothing came back. Both success and the special path end the refresh and clear the
 * fragment's loading flag.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.view.View;

import com.fenrelor.syb.client.game.ActivityMsgListFragment;

import java.util.ArrayList;

/**
 * First page of the activity messages: it replaces the list and the disk copy the page shows
 * before the answer comes.
 */
public class ActivityMsgListCallback extends ResponseCallback {
    public final ActivityMsgListFragment fragment;

    public ActivityMsgListCallback(ActivityMsgListFragment fragment, Fragment owner) {
        super(owner);
        this.fragment = fragment;
    }

    @Override
    public boolean hasSpecialCase(int code) {
        // Answers true for every code it is asked about.
        return true;
    }

    @Override
    public void onSuccess(int code, String msg, Object... objs) {
        fragment.adapter.setRefreshFinish();
        fragment.loading = false;
        // The count is taken before clearing, so notifyItemsRemoved covers every old row.
        int itemCount = fragment.dataList.size();
        fragment.dataList.clear();
        fragment.adapter.notifyItemsRemoved(0, itemCount);

        ArrayList msgList = (ArrayList) objs[0];
        // The answer is cached before the null check, so a null list is also stored.
        DiskCacheHelper.put("activity_msg_list", msgList);
        if (msgList != null) {
            fragment.dataList.addAll(msgList);
        }
        fragment.adapter.setItems(fragment.dataList);
        // The empty view shows when the answer has no messages, including a null answer.
        fragment.emptyView.setVisibility(CollectionUtil.isEmpty(fragment.dataList) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onSpecial(int code, String msg, Object... objs) {
        fragment.adapter.setRefreshFinish();
        fragment.loading = false;
        // The existing list is kept; only the error is shown.
        UiUtils.toastError(fragment.getActivity(), code, msg);
    }
}
