/*
 * Reacts to login changes by making the game list fragment reload its first page. After a login it
 * also registers this device's push token with the model name. Kickouts do nothing.
 */
package unnamed;

import android.os.Build;

import com.fenrelor.syb.client.game.GameListFragment;
import com.fenrelor.syb.manager.event.IAuthEvent;

public class AuthStateListener implements IAuthEvent {

    public final GameListFragment fragment;

    @Override
    public void onUserLoginStateChange(boolean isLogined, boolean fromUserAction) {
        this.fragment.firstRequestGameList(true);
        if (isLogined) {
            // Runs only after a login. The model gets a suffix when the ROM check passes, and the
            // third argument is always null.
            ServiceLocator.get(PushApi.class).registPushDeviceToken(
                    PushHelper.getInstance(this.fragment.getActivity().getApplicationContext()).getToken(),
                    DeviceUtil.Rom.isXiaomi() ? (Build.MODEL + "_xiaomi") : Build.MODEL, null);
        }
    }

    @Override
    public void onUserKickout() {

    }


    public AuthStateListener(GameListFragment fragment) {
        this.fragment = fragment;
    }
}
