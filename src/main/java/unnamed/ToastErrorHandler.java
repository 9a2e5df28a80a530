/*
 * Error handler that shows the request's message as a toast through the host's context and returns
 * null without invoking the callback.
 */
package unnamed;

public class ToastErrorHandler implements ImagePickerDelegate.ErrorHandler {
    public final ErrorHost host;

    public ToastErrorHandler(ErrorHost errorHost){
        host = errorHost;
    }

    @Override
    public String handle(JsBridgeMessage.JsBridgeRequest request, TaskCallback callback) {
        UiUtils.showToast(host.context, request.getMsg());
        return null;
    }
}
