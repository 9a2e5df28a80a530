/*
 * Handles a JS-bridge image-pick request in two passes that share callback and uploadMode. The
 * first call stores the task callback and the request's in-app type, then opens the album dialog.
 * A later call that carries a local callback reads the picked paths from it and uploads them. If
 * no paths were picked, it reports code -1105 and clears the callback.
 */
package unnamed;

import java.util.List;

public class ImagePickResultHandler implements ImagePickerDelegate.ErrorHandler {
    public int uploadMode;
    public TaskCallback callback;
    public final ErrorHost host;

    public ImagePickResultHandler(ErrorHost host) {
        this.host = host;
    }

    @Override
    public String handle(JsBridgeMessage.JsBridgeRequest request, TaskCallback taskCallback) {
        if (callback != null && request.getLocalCallback() != null) {
            List<String> resultStringList = (List<String>) request.getLocalCallback().getOwner();
            if (resultStringList == null || resultStringList.isEmpty()) {
                callback.onResult(ApiResult.ofCode(-1105));
                callback = null;
            } else {
                UiUtils.showLoadingDefault(host.context);
                ListRequestCallback imageUploadCallback = new ListRequestCallback(this, null);
                // 登录前
                if (uploadMode == 1) {
                    ImageLoader imageLoader = ServiceLocator.get(ImageLoader.class);
                    imageLoader.upLoadImageToQN_SKIP_LOGIN(host.context, 5, resultStringList, imageUploadCallback);
                } else {
                    ImageLoader imageLoader = ServiceLocator.get(ImageLoader.class);
                    imageLoader.upLoadImageToQN(host.context, 5, resultStringList, imageUploadCallback);
                }
            }
        } else {
            callback = taskCallback;
            uploadMode = request.getInAppType();
            DialogHelper.show(host.activity, DialogHelper.DialogType.ALBUM, new ImagePickCallbackImpl(this, request));
        }
        return null;
    }
}
