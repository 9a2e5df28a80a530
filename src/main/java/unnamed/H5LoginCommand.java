package unnamed;

/**
 * The JS bridge's "login" command: the H5 game's child-account login, answered with the login
 * reply (with the access token) or its failure.
 */
public class H5LoginCommand implements ImagePickerDelegate.ErrorHandler {
    public final ErrorHost host;

    public H5LoginCommand(ErrorHost host) {
        this.host = host;
    }

    @Override
    public String handle(JsBridgeMessage.JsBridgeRequest request, TaskCallback callback) {
        ServiceLocator.getService(AppService.class).login(request.getGameId(), request.getBundleId(),
                new H5LoginResultCallback(host, callback));
        return null;
    }

    /**
     * Passes the login reply to the page.
     */
    public static class H5LoginResultCallback extends ResultCallback5 {
        public final TaskCallback callback;

        public H5LoginResultCallback(ErrorHost host, TaskCallback callback) {
            super(host);
            this.callback = callback;
        }

        @Override
        public void onResult(int code, String msg, Object... args) {
            Object data = args != null && args.length > 0 ? args[0] : null;
            ErrorHost.sendResult((ErrorHost) getOwner(), code, msg, new Object[]{data}, callback);
        }
    }
}
