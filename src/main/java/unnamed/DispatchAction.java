/*
 * Kotlin no-argument function that, when invoked, asks the host continuation's controller to
 * request the queue interval, using the host's interval value.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchAction implements Function0<Unit> {
    public final IntervalQueueRequestContinuation host;

    public DispatchAction(IntervalQueueRequestContinuation intervalQueueRequestContinuation) {
        this.host = intervalQueueRequestContinuation;
    }

    /**
     * Always returns Unit after doInvoke, whatever doInvoke does.
     */
    @Override
    public Unit invoke() {
        doInvoke();
        return Unit.INSTANCE;
    }

    public final void doInvoke() {
        IntervalQueueRequestContinuation host = this.host;
        // The interval is read from the host at call time, so any change made after this action
        // was created is used.
        host.getController().requestQueueInterval(host.getInterval());
    }
}
