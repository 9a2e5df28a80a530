package unnamed;

public final class DispatchAction extends zya implements oya {
    public final IntervalQueueRequestContinuation host;

    public DispatchAction(IntervalQueueRequestContinuation intervalQueueRequestContinuation) {
        super(0);
        this.host = intervalQueueRequestContinuation;
    }

    /**
     * Always returns hxa.a after doInvoke, whatever doInvoke does.
     */
    @Override
    public Object invoke() {
        doInvoke();
        return hxa.a;
    }

    public final void doInvoke() {
        IntervalQueueRequestContinuation host = this.host;
        ((IntervalQueueHelper.Requester) null).request(host.requestKey, host.interval);
    }
}
