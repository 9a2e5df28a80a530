package unnamed;

/**
 * The JS bridge's "order" command: an H5 game's purchase (cpOrderID, cpFee, subject, ...) goes
 * through H5gManager.order (login check, order lock, pay sheet); the outcome reaches the page.
 * Payments never succeed here, so the page gets the failure or cancel code.
 */
public class H5OrderCommand implements ImagePickerDelegate.ErrorHandler {
    public final ErrorHost host;

    public H5OrderCommand(ErrorHost host) {
        this.host = host;
    }

    @Override
    public String handle(JsBridgeMessage.JsBridgeRequest request, TaskCallback callback) {
        int gameId = request.getGameId() != 0 ? request.getGameId() : host.config.gameId;
        String bundleId = !StringUtils2.isEmpty(request.getBundleId()) ? request.getBundleId() : host.config.bundleId;
        ServiceLocator.getService(AppService.class).order(host.activity, gameId, bundleId, request,
                new ResultCallback2(host, host, callback));
        return null;
    }
}
