package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.fenrelor.syb.util.base.EventCenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The commands a web page may send through the JS bridge (TZJSBridge({cmd, req, callbackName})),
 * each mapped to its handler, and the answers going back to the page:
 * <ul>
 * <li>"toast": show req.msg;</li>
 * <li>"getBaseInfo": app and device information;</li>
 * <li>"getStatusBarHeight": the status-bar height, and req.fullscreen / req.isWhite applied;</li>
 * <li>"uploadImage": pick up to req.selectNum pictures and upload them (req.ia 1: before login);</li>
 * <li>"pay": the game's order req (real-name check, order lock, pay sheet);</li>
 * <li>"share": share the red-packet link in req.exInfo;</li>
 * <li>"login": the H5 game's login for req.gameId / req.bundleID;</li>
 * <li>"order": the H5 game's purchase req (cpOrderID, cpFee, subject, body, exInfo, ...);</li>
 * <li>"downloadGame": download the game req.gameId, its state and progress sent back.</li>
 * </ul>
 */
public class ErrorHost extends ImagePickerDelegate {
    public static final int REQUEST_PICK_IMAGE = 188;

    public final String tag = "ErrorHost";
    public final Context context;
    public final FragmentActivity activity;
    public final BridgeWebView webView;
    public final WebParams config;
    public final ImagePickResultHandler imagePickHandler;
    public final RedPacketShareResultListener shareResultListener;

    /** The page's callback waiting for a share result. */
    public TaskCallback shareCallback;
    public boolean firstShared;
    public int shareType;

    public ErrorHost(FragmentActivity activity, BridgeWebView webView, WebParams config) {
        this.activity = activity;
        this.context = activity;
        this.webView = webView;
        this.config = config;
        this.imagePickHandler = new ImagePickResultHandler(this);
        register("toast", new ToastErrorHandler(this));
        register("getBaseInfo", new BaseInfoProvider(this));
        register("getStatusBarHeight", new DeviceInfoProvider(this));
        register("uploadImage", imagePickHandler);
        register("pay", new PaymentAuthCallback(this));
        register("share", new ShareResultHandler(this));
        register("login", new H5LoginCommand(this));
        register("order", new H5OrderCommand(this));
        register("downloadGame", new DownloadPresenter(this));
        shareResultListener = new RedPacketShareResultListener(this);
        // Registered under the screen, so the listener goes when the screen does.
        EventCenter.addHandlerWithSource(activity, shareResultListener);
    }

    /**
     * Answers the page: code 0 is success; one value is sent as it is, several as a list.
     */
    public static void sendResult(ErrorHost host, int code, String msg, Object[] values, TaskCallback callback) {
        if (callback == null) {
            return;
        }
        Object data = null;
        if (values != null && values.length == 1) {
            data = values[0];
        } else if (values != null && values.length > 1) {
            List<Object> list = new ArrayList<>();
            for (Object value : values) {
                list.add(value);
            }
            data = list;
        }
        ApiResult result = code == 0 ? new ApiResult(0, data) : ApiResult.create(code, msg);
        if (code != 0 && data != null) {
            result.data = data;
        }
        callback.onResult(result);
    }

    public static void handleError(ErrorHost host, int code, String msg, Object[] values, TaskCallback callback) {
        sendResult(host, code, msg, values, callback);
    }

    public static void notifyJsCallback(ErrorHost host, int code, String msg, Object[] values, TaskCallback callback) {
        sendResult(host, code, msg, values, callback);
    }

    public static TaskCallback getCallback(ErrorHost host) {
        return host.shareCallback;
    }

    public static void setCallback(ErrorHost host, TaskCallback callback) {
        host.shareCallback = callback;
    }

    public static void setFirstShared(ErrorHost host, boolean firstShared) {
        host.firstShared = firstShared;
    }

    public static void setShareType(ErrorHost host, int shareType) {
        host.shareType = shareType;
    }

    /**
     * The pictures picked for "uploadImage" go on to their upload.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PICK_IMAGE || imagePickHandler.callback == null) {
            return;
        }
        ArrayList<String> paths = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK) {
            List<ImageItem> images = ImagePicker.obtainResult(data);
            if (images != null) {
                for (ImageItem image : images) {
                    paths.add(image.getCompressPath());
                }
            }
        }
        JsBridgeMessage.JsBridgeRequest request = new JsBridgeMessage.JsBridgeRequest(new TargetResultCallback(this, paths));
        request.inAppType = imagePickHandler.uploadMode;
        imagePickHandler.handle(request, imagePickHandler.callback);
    }

    /**
     * The web view calls this on resume as well, so only the pending share answer is dropped here.
     */
    @Override
    public void onDestroy() {
        shareCallback = null;
    }
}
