/*
 * Handles the response that loads compensation details into CompensationGameActivity. Both
 * callbacks first end the adapter's refresh state. On success the activity's dataList is rebuilt
 * from the returned CompensationInfo and handed back to the adapter. On failure the list is left
 * as it was and the error is shown as a toast.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.client.myself.compensation.CompensationGameActivity;
import com.fenrelor.syb.model.CompensationInfo;
import com.fenrelor.syb.model.EmptyViewInfo;

public class CompensationListCallback extends ResponseCallback {
    public final CompensationGameActivity activity;

    public CompensationListCallback(CompensationGameActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSpecial(int code, String msg, Object... params) {
        this.activity.adapter.setRefreshFinish();
        UiUtils.toastError(this.activity, code, msg);
    }

    @Override
    public void onSuccess(int code, String msg, Object... params) {
        this.activity.adapter.setRefreshFinish();
        CompensationInfo info = (CompensationInfo) params[0];
        this.activity.dataList.clear();
        // A null info or an empty detail list shows one placeholder row built from a fixed string,
        // instead of an empty list.
        if (info == null || info.getDetailList().size() <= 0) {
            this.activity.dataList.add(new EmptyViewInfo("\u6682\u65e0"));
        } else {
            this.activity.dataList.addAll(info.getDetailList());
        }
        this.activity.adapter.setDataList(this.activity.dataList);
    }

    @Override
    public boolean hasSpecialCase(int code) {
        // Reports every code as special.
        return true;
    }
}
