/*
 * Wraps a DeferredSubscription as a no-argument function: invoking it subscribes the stored
 * subscriber to the stored source through SubscriptionHelper.
 */
package unnamed;

public final class DeferredSubscriptionAction extends LambdaBase implements NoArgFunction {
    public final DeferredSubscription subscription;

    public DeferredSubscriptionAction(DeferredSubscription deferredSubscription) {
        super(0);
        this.subscription = deferredSubscription;
    }

    public final void invoke_2() {
        SubscriptionHelper.Companion.subscribe(this.subscription.source, this.subscription.subscriber);
    }

    @Override
    public Object invoke() {
        // The generic invoke delegates to invoke_2, so callers holding a NoArgFunction get the
        // Unit instance back instead of nothing.
        this.invoke_2();
        return UnitValue.INSTANCE;
    }
}
