/*
 * Shortcuts flatMap when the source is a Callable that yields at most one item. tryScalarSubscribe
 * reads it, applies the mapper, and either emits the mapped Callable's single value through a
 * ScalarDisposable or subscribes the observer to the mapped source; for a non-Callable source it
 * returns false so the caller takes the normal path. ScalarXMapObservable does the same mapping at
 * subscribe time for a value known up front, and scalarFlatMap passes it through the assembly
 * hook. ScalarDisposable is a one-shot state machine kept in its own AtomicInteger that either
 * pushes its value from run or hands it out once through synchronous fusion.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

public final class FlatMapUtil {

    public static final class ScalarDisposable<T>
            extends AtomicInteger
            implements QueueDisposable<T>, Runnable {

        public static final long serialVersionUID = 3880992722410194083L;

        public final Observer<? super T> downstream;

        public final T value;

        /**
         * States: NO_REQUEST before anything happens, REQUEST once sync fusion is granted,
         * EMITTING while run delivers, DISPOSED once finished or cancelled.
         */
        static final int NO_REQUEST = 0;
        static final int REQUEST = 1;
        static final int EMITTING = 2;
        static final int DISPOSED = 3;

        // fusion modes
        static final int NONE = 0;
        static final int SYNC = 1;

        public ScalarDisposable(Observer<? super T> downstream, T value) {
            this.downstream = downstream;
            this.value = value;
        }

        @Override
        public boolean isDisposed() {
            return get() == DISPOSED;
        }

        @Override
        public void dispose() {
            set(DISPOSED);
        }

        @Override
        public int requestFusion(int mode) {
            // Only the SYNC bit is checked: a mode of 3 yields SYNC, while a mode of 2 yields NONE
            // and leaves the state unchanged.
            if ((mode & SYNC) != 0) {
                lazySet(REQUEST);
                return SYNC;
            }
            return NONE;
        }

        @Override
        public T poll() throws Exception {
            // Hands out the value once, then moves to DISPOSED so a second poll returns null and
            // isEmpty reports true.
            if (get() == REQUEST) {
                lazySet(DISPOSED);
                return value;
            }
            return null;
        }

        @Override
        public boolean isEmpty() {
            return get() != REQUEST;
        }

        @Override
        public void clear() {
            lazySet(DISPOSED);
        }

        @Override
        public boolean offer(T value) {
            throw new UnsupportedOperationException("Should not be called!");
        }

        @Override
        public void run() {
            // Runs only from NO_REQUEST, so a fused or disposed instance emits nothing; the
            // compare-and-set keeps a second run from emitting twice.
            if (get() == NO_REQUEST && compareAndSet(NO_REQUEST, EMITTING)) {
                downstream.onNext(value);
                // Skips onComplete if the downstream disposed from inside onNext.
                if (get() == EMITTING) {
                    lazySet(DISPOSED);
                    downstream.onComplete();
                }
            }
        }
    }

    static final class ScalarXMapObservable<T, R> extends Observable<R> {

        public final T value;

        public final Function<? super T, ? extends ObservableSource<? extends R>> mapper;

        public ScalarXMapObservable(T value, Function<? super T, ? extends ObservableSource<? extends R>> mapper) {
            this.value = value;
            this.mapper = mapper;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void subscribeActual(Observer<? super R> observer) {
            ObservableSource<? extends R> other;

            try {
                other = ObjectHelper.requireNonNull(mapper.apply(value), "The mapper returned a null ObservableSource");
            } catch (Throwable e) {
                EmptyDisposable.error(e, observer);
                return;
            }

            // A Callable inner source is read directly; a null result means empty, so the observer
            // receives only onComplete.
            if (other instanceof Callable) {
                R u;
                try {
                    u = ((Callable<R>)other).call();
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    EmptyDisposable.error(e, observer);
                    return;
                }

                if (u == null) {
                    EmptyDisposable.complete(observer);
                    return;
                }
                ScalarDisposable<R> sd = new ScalarDisposable<R>(observer, u);
                // onSubscribe comes first so the observer can fuse or dispose before run decides
                // whether to push the value.
                observer.onSubscribe(sd);
                sd.run();
            } else {
                other.subscribe(observer);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public static <T, R> boolean tryScalarSubscribe(ObservableSource<T> source, Observer<? super R> observer,
                                                    Function<? super T, ? extends ObservableSource<? extends R>> mapper) {
        // Any Callable source is fully handled here, including errors and empty results, which is
        // why every branch below returns true.
        if (source instanceof Callable) {
            T t;
            try {
                Callable<T> callable = (Callable<T>)source;
                t = callable.call();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                EmptyDisposable.error(e, observer);
                return true;
            }

            // Null from the source means empty: the observer completes and the mapper is never
            // called.
            if (t == null) {
                EmptyDisposable.complete(observer);
                return true;
            }

            ObservableSource<? extends R> other;

            try {
                other = ObjectHelper.requireNonNull(mapper.apply(t), "The mapper returned a null ObservableSource");
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                EmptyDisposable.error(e, observer);
                return true;
            }

            if (other instanceof Callable) {
                R u;
                try {
                    u = ((Callable<R>)other).call();
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    EmptyDisposable.error(e, observer);
                    return true;
                }

                if (u == null) {
                    EmptyDisposable.complete(observer);
                    return true;
                }
                ScalarDisposable<R> sd = new ScalarDisposable<R>(observer, u);
                observer.onSubscribe(sd);
                sd.run();
            } else {
                other.subscribe(observer);
            }
            return true;
        }
        // Not a Callable, so the caller must subscribe the ordinary way.
        return false;
    }

    public static <T, U> Observable<U> scalarFlatMap(T t,
                                                     Function<? super T, ? extends ObservableSource<? extends U>> mapper) {
        ScalarXMapObservable<T, U> observable = new ScalarXMapObservable<>(t, mapper);
        return RxJavaPlugins.onAssembly(observable);
    }


}
