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
    public void onResult(int i, String str, Object... objArr) {
        try {
            Logger2.logFormat(this.source.tag, "code = %d", Integer.valueOf(i));
            // On success, the first extra argument is forwarded as a String; failures forward an
            // empty string instead.
            if (i == 0) {
                this.callback.onResult(0, str, (String) objArr[0]);
                return;
            }
            this.callback.onResult(i, str, "");
        } catch (Exception e) {
            Logger2.logThrowable(this.source.tag, "e = ", e);
            this.callback.onResult(-20005, str);
        }
    }
}
