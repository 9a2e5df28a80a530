package unnamed;

/**
 * Push service: sends the device's push token to the server; implemented by ListPresenter2.
 */
public interface PushApi extends Manager {

    void registPushDeviceToken(String deviceToken, String phoneModel, ResultCallback5 callback);
}
