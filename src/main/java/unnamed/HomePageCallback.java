package unnamed;

import com.google.gson.JsonParseException;

import com.fenrelor.syb.client.act.ActFragment;
import com.fenrelor.syb.model.ActMainInfo;
import com.fenrelor.syb.model.FirstReqGameList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Result of a home-page request. Two requests use it: the welfare tab (ActFragment, request 24,
 * payload already parsed to ActMainInfo) and the game home feed (GameManager, "/app/home_v2", raw
 * JSON whose "data" is a FirstReqGameList that is kept in the manager's cache and handed on).
 */
public class HomePageCallback extends ResultCallback5 {
    public final ActFragment fragment;
    public final boolean isRefresh;
    public final GameManager manager;
    public final ResultCallback5 callback;

    public HomePageCallback(ActFragment fragment, Object owner, boolean isRefresh) {
        super(owner);
        this.fragment = fragment;
        this.isRefresh = isRefresh;
        this.manager = null;
        this.callback = null;
    }

    public HomePageCallback(GameManager manager, Object owner, ResultCallback5 callback) {
        super(owner);
        this.fragment = null;
        this.isRefresh = false;
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onResult(int code, String msg, Object... objs) {
        if (fragment != null) {
            onWelfareResult(code, msg, objs);
        } else {
            onHomeFeedResult(code, msg, objs);
        }
    }

    private void onWelfareResult(int code, String msg, Object... objs) {
        // The fragment may have been closed while the request was pending.
        if (getOwner() == null || fragment.getActivity() == null) {
            return;
        }
        fragment.notifyRefreshFinish();
        if (code == 0 && objs != null && objs.length > 0 && objs[0] instanceof ActMainInfo) {
            fragment.updateData((ActMainInfo) objs[0]);
        } else {
            // A failed refresh keeps what is shown; with nothing shown the fail view appears.
            if (fragment.getDataList().isEmpty()) {
                fragment.showFailView();
            }
            UiUtils.toastError(fragment.getActivity(), code, msg);
        }
    }

    private void onHomeFeedResult(int code, String msg, Object... objs) {
        if (code != 0) {
            if (callback != null) {
                callback.onResult(code, msg);
            }
            return;
        }
        try {
            String data = new JSONObject((String) objs[0]).getString("data");
            FirstReqGameList list = JsonParser2.getInstance().fromJson(data, new FirstReqGameListModel(this).getType());
            manager.dataCache.setFirstReqGameList(list);
            if (callback != null) {
                callback.onResult(0, "", list);
            }
        } catch (JSONException | JsonParseException e) {
            // A malformed response is reported as -20001, as the other JSON callbacks do.
            if (callback != null) {
                callback.onResult(-20001, "");
            }
        }
    }
}
