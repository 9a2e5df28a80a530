package unnamed;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/**
 * The native side of the JS bridge: a table from command names to handlers. The bridge hands
 * every page request here; the answer goes back through the request's TaskCallback, or is
 * returned at once.
 */
public abstract class ImagePickerDelegate {

    /**
     * One JS bridge command.
     */
    public interface ErrorHandler {
        /**
         * @return an immediate answer to the page, or null when the answer goes through callback
         */
        String handle(JsBridgeMessage.JsBridgeRequest request, TaskCallback callback);
    }

    public final Map<String, ErrorHandler> handlers = new HashMap<>();

    public void register(String cmd, ErrorHandler handler) {
        handlers.put(cmd, handler);
    }

    /**
     * An unknown command is answered with the parameter error (-1101).
     */
    public String dispatch(String cmd, JsBridgeMessage.JsBridgeRequest request, TaskCallback callback) {
        ErrorHandler handler = cmd == null ? null : handlers.get(cmd);
        if (handler == null) {
            if (callback != null) {
                callback.onResult(ApiResult.create(-1101, null));
            }
            return null;
        }
        return handler.handle(request, callback);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
