/*
 * Tries handlers in order to supply encoded data for a request's size hint. tryFrom picks the
 * first handler at or after a given index whose canHandle accepts the hint, and gives it a
 * FallbackConsumer holding that index. When that handler errors or ends without usable data, the
 * consumer searches again from the next index. Once no handler is left, the downstream listener
 * gets a null result with status 1, or the error.
 */
package unnamed;

public class HandlerChain implements ResultHandler<EncodedData> {
    public final ChainHandler<EncodedData>[] handlers;

    private class FallbackConsumer extends DelegatingListener<EncodedData, EncodedData> {
        public final RequestContext context;
        public final int index;
        public final SizeHint request;

        public FallbackConsumer(LoadListener<EncodedData> consumer, RequestContext producerContext, int index) {
            super(consumer);
            this.context = producerContext;
            this.index = index;
            this.request = this.context.getImageRequest().getSizeHint();
        }

        @Override
        public void onNewData(EncodedData cacheEntry, int status) {
            // Intermediate results pass through whatever their size; a final one passes only when
            // non-null and large enough for the hint. A final result that is null or too small is
            // closed and the search moves on, e.g. a too-small final result from handler 0 lets
            // handler 1, if it accepts the hint, try next.
            if (cacheEntry != null && (ResultStatus.isNotLast(status) || SizeChecker.isLargeEnough(cacheEntry, this.request))) {
                getDelegate().onResult(cacheEntry, status);
            } else if (ResultStatus.isLast(status)) {
                EncodedData.closeSafely(cacheEntry);
                if (!HandlerChain.this.tryFrom(this.index + 1, getDelegate(), this.context)) {
                    getDelegate().onResult(null, 1);
                }
            }
        }

        @Override
        public void onError(Throwable th) {
            if (!HandlerChain.this.tryFrom(this.index + 1, getDelegate(), this.context)) {
                getDelegate().onFailure(th);
            }
        }
    }

    public HandlerChain(ChainHandler<EncodedData>... handlers) {
        Preconditions2.checkNotNull(handlers);
        this.handlers = handlers;
        // Requires at least one handler, since index 0 must fit the array.
        Preconditions2.checkElementIndex(0, this.handlers.length);
    }

    public static boolean attemptFrom(HandlerChain imageDataRequestHandlerSequence, int i, LoadListener<EncodedData> consumer, RequestContext producerContext) {
        return imageDataRequestHandlerSequence.tryFrom(i, consumer, producerContext);
    }

    @Override
    public void dispatch(LoadListener<EncodedData> consumer, RequestContext producerContext) {
        SizeHint sizeHint = producerContext.getImageRequest().getSizeHint();
        // With no size hint no handler is consulted; the listener just gets null with status 1.
        if (sizeHint == null) {
            consumer.onResult(null, 1);
        } else if (!tryFrom(0, consumer, producerContext)) {
            consumer.onResult(null, 1);
        }
    }

    public final boolean tryFrom(int i, LoadListener<EncodedData> consumer, RequestContext producerContext) {
        int indexOfAccepting = indexOfAccepting(i, producerContext.getImageRequest().getSizeHint());
        if (indexOfAccepting == -1) {
            return false;
        }
        handlers[indexOfAccepting].handle(new FallbackConsumer(consumer, producerContext, indexOfAccepting), producerContext);
        return true;
    }

    public final int indexOfAccepting(int i, SizeHint imageRequest) {
        while (i < handlers.length) {
            if (handlers[i].canHandle(imageRequest)) {
                return i;
            }
            i++;
        }
        return -1;
    }
}
