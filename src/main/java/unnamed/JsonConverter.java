/*
 * Turns one string into another, failing with H5Exception or JSONException.
 */
package unnamed;

import org.json.JSONException;

public interface JsonConverter {
    String convert(String orig) throws H5Exception, JSONException;
}
