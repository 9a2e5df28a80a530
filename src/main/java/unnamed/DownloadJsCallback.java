package unnamed;

/**
 * The download of the JS bridge file: on success the caller gets the file's local path.
 */
public class DownloadJsCallback extends ResultCallback5 {
    public final H5gManager manager;
    public final ResultCallback5 resultCallback;

    public DownloadJsCallback(H5gManager manager, ResultCallback5 resultCallback) {
        super(null);
        this.manager = manager;
        this.resultCallback = resultCallback;
    }

    @Override
    public void onResult(int code, String msg, Object... args) {
        Logger2.debug(manager.tag, "download js bridge, code = %d", code);
        if (resultCallback != null) {
            resultCallback.onResult(code, msg, H5gManager.jsBridgePath);
        }
    }
}
