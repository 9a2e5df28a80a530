/*
 * Passes the chosen file URIs on to the wrapped ValueCallback when one was given. With a null
 * callback the result is dropped. The chooser object is only stored.
 */
package unnamed;

import android.net.Uri;

import android.webkit.ValueCallback;

public class FileChooserCallback implements ValueCallback2<Uri[]> {
    public final Object chooser;
    public final ValueCallback callback;

    public FileChooserCallback(Object wView, ValueCallback callback) {
        super();
        this.chooser = wView;
        this.callback = callback;
    }

    @Override
    public void onReceiveValue(Uri[] uris) {
        if (callback != null) {
            callback.onReceiveValue(uris);
        }
    }
}
