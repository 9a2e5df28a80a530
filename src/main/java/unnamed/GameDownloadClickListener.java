package unnamed;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.widget.DownloadProgressBtn;

/**
 * The download button of a game row in the props list: 0 pauses, 1 installs, 3 logs the click
 * and opens the game's detail (where it is downloaded), 2 opens the detail, 4 starts the game.
 */
public class GameDownloadClickListener implements DownloadProgressBtn.ProgressBtnClickListener {

    public final GameItemAdapter adapter;
    public final GameInfo gameInfo;

    public GameDownloadClickListener(GameItemAdapter adapter, GameInfo gameInfo) {
        this.adapter = adapter;
        this.gameInfo = gameInfo;
    }

    @Override
    public void onClick(int clickAction, View view) {
        switch (clickAction) {
            case 1:
                ServiceLocator.get(DownloadManager2.class).installGame(gameInfo.getGameId(), new InstallGameCallback(this, adapter.getContext()));
                return;
            case 3:
                adapter.trackDownloadClick();
                // falls through to open the detail page
            case 2:
                DownloadHelper.openDetail((FragmentActivity) adapter.getContext(), gameInfo, false, "道具列表");
                return;
            case 0:
                ServiceLocator.get(DownloadManager2.class).pauseDownloadGame(gameInfo.getGameId());
                return;
            case 4:
                ServiceLocator.get(DownloadManager2.class).startGame(gameInfo.getGameId(), gameInfo.getGameBundleId(), new StartGameCallback(this, adapter.getContext()));
                return;
            default:
        }
    }
}
