/*
 * Turns the newly released games reply into the fragment's rows: onSuccess takes the
 * NewGameInfoList in the first argument, keeps the GameInfo of each entry and hands the resulting
 * list to the fragment, while onSpecial ends the refresh and shows the error.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.fenrelor.syb.client.game.NewGameListFragment;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.NewGameInfo;
import com.fenrelor.syb.model.NewGameInfoList;

import java.util.ArrayList;
import java.util.List;

/**
 * The newly released games arrived (NewGameInfoList): their games become the list's rows.
 */
public class NewGameListCallback extends ResponseCallback {
    public final NewGameListFragment fragment;

    public NewGameListCallback(NewGameListFragment fragment, Fragment owner) {
        super(owner);
        this.fragment = fragment;
    }

    @Override
    public boolean hasSpecialCase(int code) {
        return true;
    }

    @Override
    public void onSuccess(int code, String msg, Object... objs) {
        NewGameInfoList infoList = (NewGameInfoList) objs[0];
        List<Object> rows = new ArrayList<>();
        // A null list, null entries and entries without a game are skipped, so the rows hold only
        // GameInfo objects; when nothing usable arrives, the fragment gets an empty list.
        if (infoList != null && infoList.getNewGameInfoList() != null) {
            for (NewGameInfo info : infoList.getNewGameInfoList()) {
                GameInfo gameInfo = info == null ? null : info.gameInfo;
                if (gameInfo != null) {
                    rows.add(gameInfo);
                }
            }
        }
        fragment.setDataListAndRefresh(rows);
    }

    @Override
    public void onSpecial(int code, String msg, Object... objs) {
        // The refresh is ended here because setDataListAndRefresh is not called on this path.
        fragment.notifyRefreshFinish();
        UiUtils.toastError(fragment.getActivity(), code, msg);
    }
}
