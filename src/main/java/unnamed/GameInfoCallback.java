/*
 * Keeps the GameInfo from a successful result in the H5gManager's mgCatFishingGameInfo field.
 */
package unnamed;

import com.fenrelor.syb.model.GameInfo;

public class GameInfoCallback extends ResultCallback5 {

    public final H5gManager holder;

    public GameInfoCallback(H5gManager holder, Object owner) {
        super(owner);

        this.holder = holder;
    }

    @Override
    public void onResult(int code, String msg, Object... objs) {
        if (code == 0) {
            GameInfo gameInfo = (GameInfo) objs[0];
            // A null result or a game id of 0 leaves the earlier value in place; failure codes are
            // ignored as well.
            if (gameInfo != null && gameInfo.getGameId() != 0
                ) {
                holder.mgCatFishingGameInfo = gameInfo;
            }
        }
    }

}
