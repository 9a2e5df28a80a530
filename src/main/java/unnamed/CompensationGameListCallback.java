/*
 * The result of the compensation game list request is handled here. On success,
 * CompensationActivity receives the list. On any other code, the pull-to-refresh is ended and an
 * error toast is shown.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.client.myself.compensation.CompensationActivity;
import com.fenrelor.syb.model.GameInfoList;

/**
 * 停运补偿游戏列表：成功时重建列表，失败时结束刷新并提示
 */
public class CompensationGameListCallback extends ResponseCallback {
    public final CompensationActivity activity;

    public CompensationGameListCallback(CompensationActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public boolean hasSpecialCase(int code) {
        // Returning true for any code sends every non-success outcome to onSpecial.
        return true;
    }

    @Override
    public void onSpecial(int code, String msg, Object... params) {
        // Refresh must end here, or the loading spinner stays on screen after a failure.
        activity.adapter.setRefreshFinish();
        UiUtils.toastError(activity, code, msg);
    }

    @Override
    public void onSuccess(int code, String msg, Object... params) {
        // A missing or wrongly typed payload becomes an empty GameInfoList, so onDataChanged
        // always gets a non-null list.
        GameInfoList list = params.length > 0 && params[0] instanceof GameInfoList
                ? (GameInfoList) params[0] : new GameInfoList();
        activity.onDataChanged(list);
    }
}
