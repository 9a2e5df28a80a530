/*
 * Produces call adapters for RequestCall return types and wraps calls so they carry a callback
 * Executor beside the real call. createCallAdapter checks the raw return type, derives the
 * response type, and hands both to CallAdapterImpl. ExecutorCallbackCall forwards cancel, execute
 * and isCanceled straight to its delegate.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

/**
 * 基于 Executor 的调用适配器工厂
 */
public final class ExecutorCallAdapterFactory extends CallAdapterFactory.Factory {
    public final Executor callbackExecutor;

    public ExecutorCallAdapterFactory(Executor callbackExecutor) {
        super();
        this.callbackExecutor = callbackExecutor;
    }

    @Override
    public CallAdapterFactory<?, ?> createCallAdapter(Type returnType,
                                                      Annotation[] annotations, _Ea client) {
        // Any other raw return type gets null, so this factory declines to adapt it.
        if (CallAdapterFactory.Factory.getRawType(returnType) != RequestCall.class) {
            return null;
        }

        final Type responseType = bFa.b(returnType);

        return new CallAdapterImpl(this, responseType);
    }

    /**
     * 执行调用
     */
    static final class ExecutorCallbackCall<T> implements RequestCall<T> {
        public final Executor callbackExecutor;

        public final RequestCall<T> delegate;

        public ExecutorCallbackCall(Executor callbackExecutor, RequestCall<T> delegate) {
            this.callbackExecutor = callbackExecutor;
            this.delegate = delegate;
        }

        @Override
        public void cancel() {
            delegate.cancel();
        }

        @Override
        public Response2<T> execute() throws IOException {
            return delegate.execute();
        }

        @Override
        public boolean isCanceled() {
            return delegate.isCanceled();
        }

        @Override
        public RequestCall<T> clone() {
            // A clone wraps a clone of the delegate with the same executor.
            return new ExecutorCallbackCall<>(callbackExecutor, delegate.clone());
        }
    }
}
