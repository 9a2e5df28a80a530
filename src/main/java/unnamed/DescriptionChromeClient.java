package unnamed;

import android.webkit.WebChromeClient;

/**
 * Chrome client of a picture task's description; it adds nothing to the default behaviour.
 */
public class DescriptionChromeClient extends WebChromeClient {
    public final GameTaskDetailAdapter adapter;

    public DescriptionChromeClient(GameTaskDetailAdapter adapter) {
        this.adapter = adapter;
    }
}
