/*
 * A stateless shared subscription for sources that end without items: it holds no values and
 * ignores cancel, and the helpers hand it to a subscriber just before the terminal signal.
 */
package unnamed;

public enum EmptySubscription implements FusedSubscription<Object> {

    INSTANCE;
    
    /**
     * onSubscribe has to come first so the subscriber already holds a subscription when the
     * terminal event arrives.
     */
    public static void complete(final DownstreamSubscriber<?> s) {
        s.onSubscribe(INSTANCE);
        s.onComplete();
    }
    
    public static void error(Throwable e, final DownstreamSubscriber<?> s) {
        s.onSubscribe(INSTANCE);
        s.onError(e);
    }
    
    @Override
    public void request(long n) {
        RequestValidator.validate(n);
    }

    @Override
    public void cancel() {
        // no-op
    }

    @Override
    public boolean offer(Object v) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public int requestFusion(int mode) {
        // Keeps only bit value 2 of the requested mode, so 3 gives 2 and 1 gives 0.
        return mode & 2;
    }

    @Override
    public Object poll() {
        return null;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public void clear() {
        // nothing to do
    }

    @Override
    public String toString() {
        return "EmptySubscription";
    }
}
