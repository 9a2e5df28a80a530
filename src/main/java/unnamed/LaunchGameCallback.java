/*
 * Handles the game detail response for the first-launch flow. On success it saves the game's basic
 * info as the last channel info and shows a FirstLaunchGameDialog, and on code -1001 it clears
 * that info.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.model.GameDetailInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.widget.dialog.FirstLaunchGameDialog;

public class LaunchGameCallback extends ResponseCallback {
    public final FirstLaunchPresenter owner;

    public LaunchGameCallback(FirstLaunchPresenter owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override public boolean hasSpecialCase(int code) {
        return true;
    }

    @Override public void onSpecial(int code, String msg, Object... objs) {
        // Other codes that reach onSpecial are ignored; only -1001 saves null as the last channel
        // info.
        if (code == -1001) {
            ChannelReaderUtil.saveLastChannelInfo((GameInfo) null);
        }
    }

    @Override public void onSuccess(int code, String msg, Object... objs) {
        // objs[0] must be a GameDetailInfo, or the cast throws.
        GameDetailInfo gameDetailInfo = (GameDetailInfo) objs[0];
        ChannelReaderUtil.saveLastChannelInfo(gameDetailInfo.getGameBasicInfo());

        FirstLaunchGameDialog firstLaunchGameDialog = new FirstLaunchGameDialog();
        firstLaunchGameDialog.setGameDetailInfo(gameDetailInfo);
        firstLaunchGameDialog.setDismissListener(owner);

        firstLaunchGameDialog.show(FirstLaunchPresenter.getActivity(owner).getSupportFragmentManager(), null);
    }
}
