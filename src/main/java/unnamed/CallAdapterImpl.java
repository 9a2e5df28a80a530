/*
 * Wraps each RequestCall in an ExecutorCallbackCall built from the factory's callbackExecutor, and
 * reports the response type given at construction unchanged; nothing is cached, so each adapt call
 * creates a new wrapper.
 */
package unnamed;

import java.lang.reflect.Type;

public class CallAdapterImpl implements CallAdapterFactory<Object,RequestCall<?>>{

    public final ExecutorCallAdapterFactory adapterFactory;
    public final Type responseType;

    public CallAdapterImpl(ExecutorCallAdapterFactory adapterFactory, Type responseType) {
        this.adapterFactory = adapterFactory;
        this.responseType = responseType;
    }

    @Override
    public Type responseType() {
        return responseType;
    }

    @Override
    public RequestCall<Object> adapt(RequestCall<Object> call) {
        return new ExecutorCallAdapterFactory.ExecutorCallbackCall<>(adapterFactory.callbackExecutor, call);
    }
}
