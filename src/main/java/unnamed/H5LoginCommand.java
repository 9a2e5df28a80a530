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
                new ResultCallback2(host, host, callback));
        return null;
    }
}
