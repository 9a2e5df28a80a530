/*
 * Looks up DownloadManager2 through ServiceLocator on each click, then maps the button's current
 * download state to exactly one action.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.widget.DownloadProgressBtn;
import com.fenrelor.syb.widget.rank.RankTopLinearLayout;

/**
 * Download button of a top-three rank card, by its state: it pauses, installs or opens the game,
 * and anything else starts the download. Failures are shown through the card's context.
 */
public class CallbackHost implements DownloadProgressBtn.ProgressBtnClickListener {
    public final RankTopLinearLayout view;
    public final GameInfo gameInfo;

    public CallbackHost(RankTopLinearLayout view, GameInfo gameInfo) {
        this.view = view;
        this.gameInfo = gameInfo;
    }

    @Override
    public void onClick(int state, View container) {
        DownloadManager2 downloads = ServiceLocator.get(DownloadManager2.class);
        switch (state) {
            case GameDownloadInfo.STATE_IN_PROGRESS:
                // Pausing needs only the game id and passes no callback, so a failed pause is not
                // reported here.
                downloads.pauseDownloadGame(gameInfo.getGameId());
                break;
            case GameDownloadInfo.STATE_DOWNLOADED:
                // Install and start each get a new SpecialCaseCallback5 built with the card's
                // context.
                downloads.installGame(gameInfo.getGameId(), new SpecialCaseCallback5(this, view.getContext()));
                break;
            case GameDownloadInfo.STATE_OPEN:
                downloads.startGame(gameInfo.getGameId(), gameInfo.getGameBundleId(), new SpecialCaseCallback5(this, view.getContext()));
                break;
            default:
                // Starting a download needs a FragmentActivity. If the card sits in any other
                // context, the tap does nothing.
                if (view.getContext() instanceof FragmentActivity) {
                    DownloadHelper.startDownload((FragmentActivity) view.getContext(), gameInfo);
                }
                break;
        }
    }
}
