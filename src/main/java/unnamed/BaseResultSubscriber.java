/*
 * Base FutureListener that sends failure and new-result events to abstract hooks and closes the
 * Future2 afterwards; progress and cancellation are ignored.
 */
package unnamed;

public abstract class BaseResultSubscriber<T> implements FutureListener<T> {

    public abstract void onFailureImpl(Future2<T> sharedReference);

    public abstract void onNewResultImpl(Future2<T> sharedReference);

    @Override
    public void onProgress(Future2<T> sharedReference) {
    }

    @Override
    public void onCancellation(Future2<T> sharedReference) {
    }

    @Override
    public void onFailure(Future2<T> sharedReference) {
        try {
            onFailureImpl(sharedReference);
        } finally {
            // The finally block closes the reference even when the hook throws.
            sharedReference.close();
        }
    }

    @Override
    public void onNewResult(Future2<T> sharedReference) {
        // Finished state is read before the hook runs, so only a result that was final when
        // delivered closes the reference; intermediate results leave it open for later events.
        boolean z = sharedReference.isFinished();
        try {
            onNewResultImpl(sharedReference);
        } finally {
            if (z) {
                sharedReference.close();
            }
        }
    }
}
