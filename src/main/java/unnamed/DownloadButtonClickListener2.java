package unnamed;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.widget.DownloadProgressBtn;

public class DownloadButtonClickListener2 implements DownloadProgressBtn.ProgressBtnClickListener {
    public final GameInfo gameInfo;
    public final HomeListAdapter adapter;

    public DownloadButtonClickListener2(HomeListAdapter adapter, GameInfo gameInfo) {
        this.adapter = adapter;
        this.gameInfo = gameInfo;
    }

    @Override // com.fenrelor.syb.widget.DownloadProgressBtn.ProgressBtnClickListener
    public void onClick(int state, View view) {
        // Case 0 pauses, 1 installs, 2 and 3 download, 4 starts the game. Other states ignore the
        // click.
        switch (state) {
            case 0:
                ServiceLocator.get(DownloadManager2.class).pauseDownloadGame(this.gameInfo.getGameId());
                return;
            case 1:
                ServiceLocator.get(DownloadManager2.class).installGame(this.gameInfo.getGameId(), new InstallGameCallback(this, HomeListAdapter.contextOf(this.adapter)));
                return;
            case 2:
            case 3:
                // Both 2 and 3 download, but only state 3 records the tracking event and notifies
                // the adapter.
                if (state == 3) {
                    PageTracker.trackEvent("home_nav_list_download", this.gameInfo.getGameName());
                    this.adapter.onDownloadButtonClick(this.gameInfo.getGameId(), this.gameInfo.getGameName());
                }
                // The adapter's context must be a FragmentActivity, or this cast throws.
                DownloadHelper.download((FragmentActivity) HomeListAdapter.contextOf(this.adapter), this.gameInfo, false, this.adapter.pageSource);
                return;
            case 4:
                ServiceLocator.get(DownloadManager2.class).startGame(this.gameInfo.getGameId(), this.gameInfo.getGameBundleId(), new StartGameCallback(this, HomeListAdapter.contextOf(this.adapter)));
                return;
            default:
                return;
        }
    }
}
