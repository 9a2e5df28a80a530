/*
 * Logs each result code under the owning GameManager's tag, then forwards the code and message to
 * the delegate when one was supplied.
 */
package unnamed;

public class ForwardingCallback extends ResultCallback5 {

    public final GameManager owner;

    public final ResultCallback5 delegate;

    public ForwardingCallback(GameManager owner, Object requester, ResultCallback5 delegate) {
        super(requester);
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public void onResult(int errorCode, String msg, Object... extras) {
        Logger2.log(owner.tag, "code = %d", errorCode);
        if (null != delegate) {
            // Extras are not passed on; the delegate gets an empty varargs array.
            delegate.onResult(errorCode, msg);
        }
    }
}
