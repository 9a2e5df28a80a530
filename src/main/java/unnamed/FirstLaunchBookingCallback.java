/*
 * Handles the reply to a game-detail request made on first launch. On success it stores the game's
 * basic info as the last channel info and shows a FirstLaunchBookingGameDialog for that game, with
 * the presenter as its dismiss listener. On special code -1001 it saves null as the last channel
 * info instead.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.model.GameDetailInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.widget.dialog.FirstLaunchBookingGameDialog;

public class FirstLaunchBookingCallback extends ResponseCallback {
    public final FirstLaunchPresenter activity;

    public FirstLaunchBookingCallback(FirstLaunchPresenter owner, Context context) {
        super(context);
        this.activity = owner;
    }

    @Override
    public void onSpecial(int code, String msg, Object... args) {
        if(code == -1001) {
            ChannelReaderUtil.saveLastChannelInfo((GameInfo)null);
        }
    }

    @Override
    public void onSuccess(int code, String msg, Object... args) {
        // onSuccess expects args[0] to be a GameDetailInfo, and the cast throws if it is anything
        // else.
        GameDetailInfo info = (GameDetailInfo)args[0];
        ChannelReaderUtil.saveLastChannelInfo(info.getGameBasicInfo());
        FirstLaunchBookingGameDialog dialog = new FirstLaunchBookingGameDialog();
        dialog.setGameDetail(info);
        dialog.setDismissListener(this.activity);
        // The dialog is shown through the presenter activity's support FragmentManager, with no
        // tag.
        dialog.show((FirstLaunchPresenter.getActivity(activity)).getSupportFragmentManager(), (String)null);
    }

    @Override
    public boolean hasSpecialCase(int code) {
        // Returns true for every code.
        return true;
    }
}
