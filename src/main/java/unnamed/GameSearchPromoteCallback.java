/*
 * Callback for the search promote request. It replaces the search view's result list with a single
 * promoted-games entry and refreshes the view. Errors only dismiss the loading indicator and show
 * an error toast in the search view's context.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.GameSearchOtherType;
import com.fenrelor.syb.model.GameSearchPromoteInfo;

import java.util.ArrayList;
import java.util.List;

public class GameSearchPromoteCallback extends ResponseCallback {

    public final SearchPresenter owner;

    public GameSearchPromoteCallback(SearchPresenter owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public void onSpecial(int ret, String msg, Object... objs) {
        UiUtils.dismissLoading();
        UiUtils.toastError(SearchPresenter.viewOf(owner).getSearchContext(), ret, msg);

    }

    @Override
    public void onSuccess(int statusCode, String msg, Object... objs) {
        UiUtils.dismissLoading();
        // objs[0] must be a GameSearchPromoteInfo. Any other type throws ClassCastException, and
        // an empty objs array throws an index error.
        GameSearchPromoteInfo promoteInfo = (GameSearchPromoteInfo) objs[0];
        // An empty or missing promote list leaves the current results on screen untouched.
        if (!ListUtils.isEmpty(promoteInfo.getGamePromoteList())) {
            // The whole list is cleared before adding the new entry, so afterward it holds exactly
            // one GameSearchOtherType.
            SearchPresenter.viewOf(owner).getSearchDataList().clear();

            List<GameInfo> gameInfoList = new ArrayList<>();
            // The games are copied into a new list, so the wrapper does not hold the response's
            // own list.
            gameInfoList.addAll(promoteInfo.getGamePromoteList());

            GameSearchOtherType otherType = new GameSearchOtherType(gameInfoList);
            // Type 2 tags this entry as the promote section for the adapter that renders the list.
            otherType.setSearchOtherType(2);
            SearchPresenter.viewOf(owner).getSearchDataList().add(otherType);
            SearchPresenter.viewOf(owner).updateData();
        }
    }

    @Override
    public boolean hasSpecialCase(int ret) {
        return true;
    }
}
