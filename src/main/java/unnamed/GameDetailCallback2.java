/*
 * Handles a game-detail reply for DownloadPresenter. Success starts a download of the reply's
 * basic game info from the host activity. Both success and special replies clear the presenter's
 * loading flag.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.model.GameDetailNewInfo;

public class GameDetailCallback2 extends ResponseCallback {
	public final DownloadPresenter presenter;

	public GameDetailCallback2(DownloadPresenter presenter, Context context) {
		super(context);
		this.presenter = presenter;
	}

	@Override
	public void onSpecial(int code, String msg, Object... extra) {
		super.onSpecial(code, msg, extra);
		DownloadPresenter.setLoading(presenter, false);
	}

	@Override
	public void onSuccess(int code, String msg, Object... extra) {
		// Requires extra[0] to be a GameDetailNewInfo; otherwise the cast throws before the
		// loading flag is cleared.
		GameDetailNewInfo infoNew = (GameDetailNewInfo) extra[0];
		DownloadHelper.startDownload(presenter.host.activity, infoNew.getGameBasicInfo(), false, null);
		DownloadPresenter.setLoading(presenter, false);
	}

	@Override
	public boolean hasSpecialCase(int code) {
		return true;
	}
}
