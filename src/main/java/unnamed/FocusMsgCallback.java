/*
 * Handles the result of a paged load of activity messages for ActivityMsgListFragment. A non-empty
 * page is appended to the fragment's list and pushed to its adapter. An empty page marks the list
 * as having no more data. The special path shows an error toast and a failed load state.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.fenrelor.syb.client.game.ActivityMsgListFragment;
import com.fenrelor.syb.model.ActMsgInfo;
import com.fenrelor.syb.model.FocusMsgInfo;

import java.util.ArrayList;

public class FocusMsgCallback extends ResponseCallback {

    final public ActivityMsgListFragment fragment;
    public final int messageId;

    public FocusMsgCallback(ActivityMsgListFragment fragment, Fragment owner,int messageId) {
        super(owner);
        this.fragment = fragment;
        this.messageId = messageId;
    }

    @Override
    public void onSuccess(int resultCode, String reason, Object... objects) {
        ArrayList<ActMsgInfo> msgList = (ArrayList<ActMsgInfo>) objects[0];
        if (!CollectionUtil.isEmpty(msgList)) {
            // The page is appended only if the fragment's last item still has the message ID this
            // request was created with. A response that no longer matches the end of the list is
            // therefore not mixed in, though the load-finished state is shown either way.
            if (((FocusMsgInfo) fragment.dataList.get(fragment.dataList.size() - 1)).getMessageID() == messageId) {
                fragment.dataList.addAll(msgList);
                fragment.adapter.setData(fragment.dataList);
            }
            fragment.adapter.getLoadHelper().showLoadFinished();
        } else {
            fragment.adapter.getLoadHelper().setHasMore(false);
        }
    }

    @Override
    public void onSpecial(int resultCode, String reason, Object... objects) {
        UiUtils.toastError(fragment.getActivity(), resultCode, reason);
        fragment.adapter.getLoadHelper().showLoadFailed();
    }

    @Override
    public boolean hasSpecialCase(int resultCode) {
        return true;
    }
}
