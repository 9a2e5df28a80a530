package unnamed;

import android.app.Activity;
import android.content.Context;

import com.fenrelor.syb.model.GameDetailNewInfo;

/**
 * Game detail fetched for a download asked for from the cloud phone: with the detail known the
 * download starts; a failure is shown on the screen in front.
 */
public class GameDetailCallback extends ResultCallback5 {

    public GameDetailCallback(Activity activity) {
        super(activity);
    }

    @Override
    public void onResult(int code, String msg, Object... objs) {
        if (code == 0 && objs.length > 0 && objs[0] instanceof GameDetailNewInfo) {
            GameDetailNewInfo detail = (GameDetailNewInfo) objs[0];
            if (detail.getGameBasicInfo() != null) {
                ServiceLocator.getService(DownloadManager2.class)
                        .downloadGame(detail.getGameBasicInfo().getGameId(), false, null);
            }
        } else if (code != 0) {
            UiUtils.toastError((Context) getOwner(), code, msg);
        }
    }
}
