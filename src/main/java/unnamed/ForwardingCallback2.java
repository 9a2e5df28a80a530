/*
 * Logs the code of a TradeManager reply under the manager's tag, then hands the result to an
 * optional delegate.
 */
package unnamed;

/**
 * Passes the code and message of a reply on, dropping its payload.
 */
public class ForwardingCallback2 extends ResultCallback5 {

    public final TradeManager owner;

    public final ResultCallback5 delegate;

    public ForwardingCallback2(TradeManager owner, Object requester, ResultCallback5 delegate) {
        super(requester);
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public void onResult(int errorCode, String msg, Object... extras) {
        Logger2.log(owner.tag, "code = %d", errorCode);
        // With a null delegate the reply is only logged. The extras never reach the delegate.
        if (null != delegate) {
            delegate.onResult(errorCode, msg);
        }
    }
}
