/*
 * Handles a request's raw response for a RequestManager2: it records the timestamp, optionally
 * converts the data, and reports success, failure and completion to the dispatcher for the given
 * request params. A conversion error is reported with code -20001 before completion. Converted
 * data equal to lastValue skips the success dispatch and the cache write, so listeners only see
 * changed data, but completion is dispatched on every path.
 */
package unnamed;

import org.json.JSONException;

public class DispatchingResultCallback implements LogSink {

    public final JsonConverter processor;
    public final RequestParams callback;
    public final String lastValue;
    public final RequestManager2 dispatcher;

    public DispatchingResultCallback(RequestManager2 dispatcher, JsonConverter processor, RequestParams callback, String lastValue) {
        this.dispatcher = dispatcher;
        this.processor = processor;
        this.callback = callback;
        this.lastValue = lastValue;
    }

    @Override
    public void onSuccess(String data, long timestamp) {
        // The timestamp is stored before conversion, so it is kept even when conversion fails.
        RequestManager2.setTimestamp(this.dispatcher, timestamp);
        if (this.processor != null) {
            try {
                data = this.processor.convert(data);

            } catch (H5Exception e) {
                // Each catch reports the same code -20001 with the exception message, then signals
                // completion with code 0 and returns without caching.
                RequestManager2.dispatchCompletedCode(this.dispatcher, -20001, e.getMessage(), this.callback);
                RequestManager2.dispatchRequestCompleted(this.dispatcher, 0, "", this.callback);
                return;
            } catch (JSONException e) {
                RequestManager2.dispatchCompletedCode(this.dispatcher, -20001, e.getMessage(), this.callback);
                RequestManager2.dispatchRequestCompleted(this.dispatcher, 0, "", this.callback);
                return;
            } catch (Exception e) {
                RequestManager2.dispatchCompletedCode(this.dispatcher, -20001, e.getMessage(), this.callback);
                RequestManager2.dispatchRequestCompleted(this.dispatcher, 0, "", this.callback);
                return;
            }
        }

        // Example: lastValue "a" and converted data "a" go straight to completion, while a null
        // lastValue always dispatches success.
        if (this.lastValue == null || !this.lastValue.equals(data)) {
            RequestManager2.dispatchSuccess(this.dispatcher, data, timestamp, this.callback);
            RequestManager2.dispatchRequestCompleted(this.dispatcher, 0, "", this.callback);
            // The cache entry is keyed by the dispatcher's key for these params and stores the
            // converted data.
            DiskCacheHelper.put(RequestManager2.getCacheKey(this.dispatcher, this.callback), data);
            return;
        }
        RequestManager2.dispatchRequestCompleted(this.dispatcher, 0, "", this.callback);
    }

    @Override
    public void onFailure(int code, String msg, String detail, Throwable throwable) {
        RequestManager2.dispatchRequestFailure(this.dispatcher, code, msg, detail, this.callback);
        // Completion after a failure carries the failure code and message, unlike the success
        // path, which passes 0 and an empty string.
        RequestManager2.dispatchRequestCompleted(this.dispatcher, code, msg, this.callback);
    }
}
