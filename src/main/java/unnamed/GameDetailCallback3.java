/*
 * Response callback for a game detail request. It passes the loaded GameDetailInfo to
 * NewGameDetailActivity and turns error results into toasts.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.client.game.NewGameDetailActivity;
import com.fenrelor.syb.model.GameDetailInfo;

public class GameDetailCallback3 extends ResponseCallback {
    public final NewGameDetailActivity activity;

    public GameDetailCallback3(NewGameDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public boolean hasSpecialCase(int resultCode) {
        // Reports every result code as a special case.
        return true;
    }

    @Override
    public void onSpecial(int resultCode, String msg, Object... args) {
        UiUtils.toastError(activity, resultCode, msg);
        // Only code -1001 also closes the activity, after its toast.
        if (resultCode == -1001) {
            activity.finish();
        }
    }

    @Override
    public void onSuccess(int resultCode, String msg, Object... args) {
        // The first argument must be the GameDetailInfo; false is passed through to updateData.
        GameDetailInfo result = (GameDetailInfo) args[0];
        activity.updateData(result, false);
    }
}
