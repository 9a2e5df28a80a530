/*
 * Logs each result code under the source's tag and forwards it to the wrapped callback: on code 0
 * with the first extra value cast to String, otherwise with an empty string.
 */
package unnamed;

public class ForwardingCallback3 extends ResultCallback5 {
    public final ResultCallback5 callback;
    public final TradeManager source;

    public ForwardingCallback3(TradeManager source, Object object, ResultCallback5 callback) {
        super(object);
        this.source = source;
        this.callback = callback;
    }

    @Override
    public void onResult(int code, String msg, Object... objs) {
        try {
            Logger2.logFormat(this.source.tag, "code = %d", Integer.valueOf(code));
            if (code == 0) {
                this.callback.onResult(0, msg, (String) objs[0]);
                return;
            }
            this.callback.onResult(code, msg, "");
        } catch (Exception e) {
            Logger2.logThrowable(this.source.tag, "e = ", e);
            this.callback.onResult(-20005, msg);
        }
    }
}
