/*
 * Feeds image-request callbacks into one shared RequestBuilder and hands it to the StateDispatcher
 * with a state code after each update. Every handler stamps the TimeSource's now() through its own
 * setter and sets the key. Because the same builder object is reused, values written by earlier
 * callbacks remain unless a later one sets the same field.
 */
package unnamed;

import android.graphics.drawable.Animatable;

/**
 * Dispatches state codes: 0 submit, 2 intermediate image, 3 final image, 4 release, 5 failure.
 */
public class ImageRequestLogger extends NoOpListener2<ImageInfo> {
    public final TimeSource logger;
    public final RequestBuilder requestListenerData;
    public final StateDispatcher dispatcher;

    public ImageRequestLogger(TimeSource logger, RequestBuilder requestListenerData, StateDispatcher dispatcher) {
        this.logger = logger;
        this.requestListenerData = requestListenerData;
        this.dispatcher = dispatcher;
    }

    @Override
    public void onSubmit(String key, Object callerContext) {
        requestListenerData.setStartTime(logger.now());
        requestListenerData.setKey(key);
        requestListenerData.setTag(callerContext);
        dispatcher.dispatch(requestListenerData, 0);
    }

    @Override
    public void onIntermediateImage(
            String id,
            ImageInfo imageInfo) {

        // Intermediate and final images both record the ImageInfo through setDecoder. Only the
        // final image also calls setNoCache(true), while failure sets it to false.
        requestListenerData.setEndTime(logger.now());
        requestListenerData.setKey(id);
        requestListenerData.setDecoder(imageInfo);
        dispatcher.dispatch(requestListenerData, 2);
    }

    @Override
    public void onFinalImage(String id, ImageInfo imageInfo, Animatable animatable) {

        requestListenerData.setSizeBytes(logger.now());
        requestListenerData.setKey(id);
        requestListenerData.setDecoder(imageInfo);
        requestListenerData.setNoCache(true);
        dispatcher.dispatch(requestListenerData, 3);
    }

    @Override
    public void onFailure(
            String id,
            Throwable throwable) {

        requestListenerData.setOffset(logger.now());
        requestListenerData.setKey(id);
        requestListenerData.setNoCache(false);
        dispatcher.dispatch(requestListenerData, 5);
    }

    @Override
    public void onRelease(String id) {
        super.onRelease(id);

        // Release is dispatched only when the state read back is neither 3 nor 5, the codes sent
        // for a final image and a failure. Any other state, such as 0 or 2, produces code 4 with
        // setPrefetch(true).
        int state = requestListenerData.getState();
        if (state != 3 && state != 5) {

            requestListenerData.setLength(logger.now());
            requestListenerData.setKey(id);
            requestListenerData.setPrefetch(true);
            dispatcher.dispatch(requestListenerData, 4);
        }
    }
}
