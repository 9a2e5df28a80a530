/*
 * Contract with two operations: producing a DeviceDataResponse from a DeviceDataRequest, which may
 * be interrupted, and validating a JSON string, which may throw JSONException.
 */
package unnamed;

import org.json.JSONException;

public interface ResponseParser {
    DeviceDataResponse parseResponse(DeviceDataRequest s) throws InterruptedException;

    boolean validateJson(String jsonString) throws JSONException;
}
