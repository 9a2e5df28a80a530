/*
 * Handles the inform message list load. On success it caches the list, enables load-more when at
 * least five items arrived, ends the refresh and replaces the fragment's data. Special results end
 * the refresh and toast the error.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.fenrelor.syb.client.game.InformMsgListFragment;

import java.util.ArrayList;

public class InformMsgLoadCallback extends ResponseCallback {

    public final InformMsgListFragment fragment;

    @Override
    public void onSpecial(int code, String msg, Object... objects) {
        fragment.notifyRefreshFinish();
        UiUtils.toastError(fragment.getActivity(), code, msg);
    }

    @Override
    public void onSuccess(int code, String msg, Object... objects) {
        ArrayList result = (ArrayList) objects[0];

        DiskCacheHelper.put("inform_msg_list", result);
        // Example: 5 items open load-more and 4 do not; a null list is still cached but never
        // opens it.
        if (result != null && result.size() >= 5) {//返回大于等于五个时开启加载更多
            fragment.openLoadMore();
        }
        fragment.notifyRefreshFinish();
        // Clearing first makes the new list replace the old rows instead of appending to them.
        fragment.getDataList().clear();
        fragment.setDataListAndRefresh(result);

    }

    public InformMsgLoadCallback(InformMsgListFragment viewGroup, Fragment fragment) {
        super(fragment);
        this.fragment = viewGroup;
    }

    @Override
    public boolean hasSpecialCase(int resultCode) {
        return true;
    }
}
