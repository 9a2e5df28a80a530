/*
 * Holds an envelope string and a body string, and parses the body into a JSON object on demand.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONObject;

public final class Envelope {
    public String envelope;
    public String body;

    public Envelope(String envelope, String body) {
        this.envelope = envelope;
        this.body = body;
    }

    public final JSONObject getBodyJson() {
        // A null or empty body yields null without attempting a parse.
        if (TextUtils.isEmpty(body)) {
            return null;
        }
        JSONObject bodyObj = null;
        // Malformed JSON also yields null, so a null result means either no body or an unparseable
        // one.
        try {
            bodyObj = new JSONObject(body);
        } catch (Exception e) {
            // ignore
        }
        return bodyObj;
    }

    @Override
    public final String toString() {
        return "\nenvelop:" + envelope + "\nbody:" + body;
    }
}
