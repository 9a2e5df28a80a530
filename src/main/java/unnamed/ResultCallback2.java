/*
 * Passes every result, with its code, message and extras, to ErrorHost.sendResult along with the
 * stored host and task callback.
 */
package unnamed;

public class ResultCallback2 extends ResultCallback5 {

    public final ErrorHost owner;
    public final TaskCallback callback;

    public ResultCallback2(ErrorHost owner, Object ownerObject, TaskCallback callback) {
        super(ownerObject);
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResult(int code, String msg, Object... ext) {
        ErrorHost.sendResult(this.owner, code, msg, ext, this.callback);
    }

}
