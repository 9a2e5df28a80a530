/*
 * Settable future for one Request that reports its lifecycle to a Tracker. Construction records
 * the start and hands a RequestLoadListener for this subscriber to the ResultHandler. Results,
 * errors and closing then feed the future, and each outcome is tracked only when the future
 * accepts it.
 */
package unnamed;

public abstract class BaseRequestSubscriber<T> extends AbstractSettableFuture<T> implements RequestHolder {

	public final Request request;
	public final Tracker tracker;

	public BaseRequestSubscriber(ResultHandler<T> resultHandler, Request request, Tracker tracker) {
		this.request = request;
		this.tracker = tracker;
		this.tracker.trackStart(this.request.getUrl(), this.request.getMethod(), this.request.getId(), this.request.getExtra());
		resultHandler.dispatch(createCallback(), this.request);
	}

	public static void dispatchError(BaseRequestSubscriber subscriber, Throwable throwable) {
		subscriber.notifyError(throwable);
	}

	public static void dispatchDisposal(BaseRequestSubscriber subscriber) {
		subscriber.disposeRequest();
	}

	public static boolean dispatchProgress(BaseRequestSubscriber subscriber, float progress) {
		return subscriber.setProgress(progress);
	}

	public final LoadListener<T> createCallback() {
		return new RequestLoadListener<>(this);
	}

	public void onNewResult(T result, int status) {
		boolean last = ResultStatus.isLast(status);
		// Success is tracked only for a last result the future accepted; intermediate results just
		// update the value.
		if (super.set(result, last) && last) {
			tracker.trackSuccess(this.request.getUrl(), this.request.getId(), this.request.getExtra());
		}
	}

	public final void notifyError(Throwable throwable) {
		if (super.setException(throwable)) {
			tracker.trackError(this.request.getUrl(), this.request.getId(), throwable, this.request.getExtra());
		}
	}

	public final synchronized void disposeRequest() {
		Preconditions2.checkState(isCancelled());
	}

	@Override
	public boolean close() {
		if (!super.close()) {
			return false;
		}

		// Closing before completion counts as a cancel: the tracker is told and the request
		// released.
		if (!super.isDone()) {
			this.tracker.trackCancel(this.request.getId());
			this.request.release();
		}

		return true;
	}
}
