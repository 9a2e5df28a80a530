/*
 * Response handler for the first-launch featured-games request. On success with games, it shows
 * FirstLaunchGameCollectionDialog with the presenter as dismiss listener. On an empty or missing
 * list, or on any special code, it calls presenter.callback.onComplete() at once.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.widget.dialog.FirstLaunchGameCollectionDialog;

import java.util.List;

/**
 * First launch from a collection channel: shows the featured games. Closing the dialog lets
 * FirstLaunchPresenter go on; without games it goes on at once.
 */
public class FirstLaunchGamesCallback extends ResponseCallback {
    public final FirstLaunchPresenter presenter;

    public FirstLaunchGamesCallback(FirstLaunchPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public boolean hasSpecialCase(int code) {
        // Returns true whatever the code, so every code this check is asked about counts as a
        // special case handled by onSpecial.
        return true;
    }

    @Override
    public void onSpecial(int code, String msg, Object... objs) {
        presenter.callback.onComplete();
    }

    @Override
    public void onSuccess(int code, String msg, Object... objs) {
        // The unchecked cast expects a List of GameInfo in objs[0]. A null list and an empty list
        // both skip the dialog.
        List<GameInfo> games = (List<GameInfo>) objs[0];
        if (games == null || games.isEmpty()) {
            presenter.callback.onComplete();
            return;
        }
        FirstLaunchGameCollectionDialog dialog = new FirstLaunchGameCollectionDialog();
        dialog.setGames(games);
        // The presenter is the dismiss listener, so closing the dialog is what lets the
        // first-launch flow go on.
        dialog.setDismissListener(presenter);
        dialog.show(FirstLaunchPresenter.getActivity(presenter).getSupportFragmentManager(), null);
    }
}
