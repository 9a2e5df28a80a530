/*
 * Wraps an observable of responses so that each response and any error reach the subscriber as
 * Result values. Subscribing attaches a ResultObserver to the source. It passes subscription and
 * completion straight through, wraps each response with Result.response, and turns an upstream
 * error into one Result.error item followed by completion.
 */
package unnamed;

public final class ResultObservable<T> extends Observable<Result<T>> {

    public final Observable<Response2<T>> source;

    public ResultObservable(Observable<Response2<T>> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(Observer<? super Result<T>> o) {
        source.subscribe(new ResultObserver<>(o));
    }

    private static class ResultObserver<R> implements Observer<Response2<R>> {

        public final Observer<? super Result<R>> downstream;

        public ResultObserver(Observer<? super Result<R>> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable d) {
            downstream.onSubscribe(d);
        }

        @Override
        public void onNext(Response2<R> t) {
            downstream.onNext(Result.response(t));
        }

        @Override
        public void onError(Throwable e) {
            try {
                downstream.onNext(Result.error(e));
            } catch (Throwable t) {
                try {
                    downstream.onError(t);
                } catch (Throwable r) {
                    Exceptions.throwIfFatal(r);
                    RxJavaPlugins.onError(new CompositeException(t, r));
                }
                return;
            }
            downstream.onComplete();
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }
    }
}
