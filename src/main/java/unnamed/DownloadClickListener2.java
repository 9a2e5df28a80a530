/*
 * Maps a download button's state to the matching action for one game: pausing, installing or
 * launching through the DownloadManager2 from ServiceLocator, or starting a download through
 * DownloadHelper. The install and launch callbacks receive this listener and the owning adapter's
 * context.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.fenrelor.syb.model.GameDownloadInfo;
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
        // Any other value does nothing.
        switch (action) {
            // The action is the button's current state, so a download that is in progress gets
            // paused rather than started.
            case GameDownloadInfo.STATE_IN_PROGRESS:
                ServiceLocator.get(DownloadManager2.class).pauseDownloadGame(this.game.getGameId());
                return;
            case GameDownloadInfo.STATE_DOWNLOADED:
                ServiceLocator.get(DownloadManager2.class).installGame(this.game.getGameId(), new InstallGameCallback(this, this.owner.context));
                return;
            case GameDownloadInfo.STATE_DOWNLOAD_INTERRUPT:
            case GameDownloadInfo.STATE_WAIT_DOWNLOAD:
                // Both the interrupted and the waiting state start the download through
                // DownloadHelper. The owner's context must be a FragmentActivity, or this cast
                // throws ClassCastException.
                DownloadHelper.startDownload((FragmentActivity) this.owner.context, this.game);
                return;
            case GameDownloadInfo.STATE_OPEN:
                ServiceLocator.get(DownloadManager2.class).startGame(this.game.getGameId(), this.game.getGameBundleId(), new StartGameCallback(this, this.owner.context));
                return;
            default:
                return;
        }
    }
}
