package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The push manager: registers the device's push token and model with the server.
 */
public class ListPresenter2 extends ManagerContainer implements PushApi {

    @Override
    public void registPushDeviceToken(String deviceToken, String phoneModel, ResultCallback5 callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("deviceToken", deviceToken);
        params.put("deviceModel", phoneModel);
        JsonRequest("/app/register_device_token", 1, params, new SimpleResultCallback(this, this, callback));
    }
}
