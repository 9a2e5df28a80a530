/*
 * Response callback for checking a downloaded game's installer. It reports a status object to the
 * presenter's callback and always clears the presenter's loading flag, on both the special and
 * success paths.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.app.App;
import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.model.JsDownloadBackInfo;

public class GameDownloadCallback2 extends ResponseCallback
{
    public GameDownloadCallback2(DownloadPresenter host, Context context, GameDownloadInfo info) {
        super(context);
        this.host = host;
        this.info = info;
    }

    public final DownloadPresenter host;
    public final GameDownloadInfo info;

    @Override
    public void onSpecial(int errCode, String msg, Object... dataSet) {
        super.onSpecial(errCode, msg, dataSet);
        // hasSpecialCase returns true for every code, so every special error comes here and
        // loading is still cleared.
        DownloadPresenter.setLoading(host, false);
    }

    @Override
    public void onSuccess(int errCode, String msg, Object... dataSet) {
        // dataSet[0] must be a Boolean saying whether the installer file still exists; a missing
        // or non-Boolean element throws.
        boolean fileExsitence = (Boolean) dataSet[0];
        if (!fileExsitence)
            UiUtils.showToast(App.getInstance(), "安装包已被删除，请重新下载。");
        // A present file gives status 1 and a deleted one gives 3; an installed package overrides
        // either to 4 below.
        int status = fileExsitence ? 1 : 3;

        if (info != null) {
            if (ServiceLocator.get(DownloadManager2.class).isGameInstalled(info.pkgName)) {
                status = 4;
            }
        }

        // The result carries code 0 plus the presenter's game id, the computed status and a
        // trailing 0, e.g. an installed game yields status 4 whatever the file check said.
        ApiResult result = new ApiResult(0, new JsDownloadBackInfo(DownloadPresenter.getGameId(host), status, 0));
        DownloadPresenter.getCallback(host).onResult(result);
        DownloadPresenter.setLoading(host, false);
    }

    @Override
    public boolean hasSpecialCase(int errCode) {
        return true;
    }
}
