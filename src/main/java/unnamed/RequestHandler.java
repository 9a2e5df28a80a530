/*
 * Contract for a handler that turns a request into a response and validates a string, where
 * validation may throw JSONException.
 */
package unnamed;

import org.json.JSONException;

public interface RequestHandler {
    HandlerResponse execute(HandlerRequest request) throws InterruptedException;

    boolean validate(String str) throws JSONException;
}
