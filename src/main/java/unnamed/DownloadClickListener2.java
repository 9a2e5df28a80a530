package unnamed;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.widget.DownloadProgressBtn;

public class DownloadClickListener2 implements DownloadProgressBtn.ProgressBtnClickListener {
    private final GameInfo game;
    final GameRecommendAdapter owner;

    public DownloadClickListener2(GameRecommendAdapter owner, GameInfo game) {
        this.owner = owner;
        this.game = game;
    }

    @Override
    public void onClick(int action, View updateView) {
        // Actions: 0 pauses, 1 installs, 2 and 3 start a download, 4 launches the game. Any other
        // value does nothing.
        switch (action) {
            case 0:
                ServiceLocator.get(DownloadManager2.class).pauseDownloadGame(this.game.getGameId());
                return;
            case 1:
                // The install and launch callbacks keep this listener and the adapter's context.
                ServiceLocator.get(DownloadManager2.class).installGame(this.game.getGameId(), new InstallGameCallback(this, this.owner.context));
                return;
            case 2:
            case 3:
                // The cast needs the adapter's context to be a FragmentActivity.
                DownloadHelper.startDownload((FragmentActivity) this.owner.context, this.game);
                return;
            case 4:
                ServiceLocator.get(DownloadManager2.class).startGame(this.game.getGameId(), this.game.getGameBundleId(), new StartGameCallback(this, this.owner.context));
                return;
            default:
                return;
        }
    }
}
