/*
 * Web chrome client bound to the game task detail activity; it keeps a reference to the activity
 * but ignores every progress update.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.fenrelor.syb.client.scorecenter.GameTaskDetailActivity;

public class GameTaskWebChromeClient extends WebChromeClient {
    public final GameTaskDetailActivity activity;

    public GameTaskWebChromeClient(GameTaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
    }
}
