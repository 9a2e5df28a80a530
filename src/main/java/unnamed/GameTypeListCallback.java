package unnamed;

import com.fenrelor.syb.client.search.GameTypeSearchActivity;

import java.util.List;

/**
 * Games of a hot-search label. The cached list may arrive first and the network list after it;
 * each replaces what is shown.
 */
public class GameTypeListCallback extends ResultCallback5 {
    public final GameTypeSearchActivity activity;

    public GameTypeListCallback(GameTypeSearchActivity activity, Object owner) {
        super(owner);
        this.activity = activity;
    }

    @Override
    public void onResult(int code, String msg, Object... objs) {
        if (activity.isFinishing()) {
            return;
        }
        UiUtils.dismissLoading();
        activity.notifyRefreshFinish();
        if (code == 0 && objs.length > 0 && objs[0] instanceof List) {
            activity.dataList3.clear();
            activity.dataList3.addAll((List<?>) objs[0]);
            activity.setDataListAndRefresh(activity.dataList3);
        } else if (activity.getDataList().isEmpty()) {
            activity.showFailView();
            UiUtils.toastError(activity, code, msg);
        }
    }
}
