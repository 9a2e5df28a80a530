/*
 * Logs the result code and forwards only the code and message to the wrapped callback, if there is
 * one; extra payload objects are dropped.
 */
package unnamed;

public class ResultCallbackWrapper extends ResultCallback5 {

    public final GameManager request;
    public final ResultCallback5 callback;

    public ResultCallbackWrapper(GameManager request, Object data, ResultCallback5 cb) {
        super(data);
        this.request = request;
        this.callback = cb;
    }

    @Override
    public void onResult(int code, String msg,Object... objs) {
        Logger2.info(request.tag, "code = %d", code);
        if (this.callback != null) {
            this.callback.onResult(code, msg);
        }
    }
}
