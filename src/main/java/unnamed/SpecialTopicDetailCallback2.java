/*
 * Handles the special-topic detail response for SpecialTopicDetailFragment. Both outcomes end the
 * fragment's refresh, and an error also shows a toast. Success stores the detail on the fragment
 * and passes it to updateData.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.fenrelor.syb.client.game.SpecialTopicDetailFragment;
import com.fenrelor.syb.model.SpecialTopicInfoList;

public class SpecialTopicDetailCallback2 extends ResponseCallback {
    public final SpecialTopicDetailFragment fragment;

    public SpecialTopicDetailCallback2(SpecialTopicDetailFragment outer, Fragment fragment) {
        super(fragment);
        this.fragment = outer;
    }

    @Override
    public boolean hasSpecialCase(int code) {
        return true;
    }

    @Override
    public void onSpecial(int code, String msg, Object... objs) {
        // The base handling runs first, before the refresh is ended and the toast shown.
        super.onSpecial(code, msg, objs);
        this.fragment.notifyRefreshFinish();
        UiUtils.toastError(this.fragment.getActivity(), code, msg);
    }

    @Override
    public void onSuccess(int code, String msg, Object... objs) {
        this.fragment.notifyRefreshFinish();
        // objs[0] must be a SpecialTopicInfoList.Detail or the cast throws; it is stored on the
        // fragment before updateData runs.
        this.fragment.detail = (SpecialTopicInfoList.Detail) objs[0];
        this.fragment.updateData(this.fragment.detail);
    }
}
