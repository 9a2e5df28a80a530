package unnamed;

/**
 * The server's answer to leaving a cloud game: the local session is reset and the caller told.
 */
public class ExitPlayCallback extends ResultCallback5 {
    public final CGHelper helper;
    public final ResultCallback5 callback;

    public ExitPlayCallback(CGHelper helper, ResultCallback5 callback) {
        super(null);
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public void onResult(int code, String msg, Object... objs) {
        UiUtils.dismissLoading();
        if (code == 0) {
            helper.reset();
        } else {
            Logger2.error(helper.getTag(), "exit cloud game err, code=" + code + ", msg=" + msg);
        }
        if (callback != null) {
            callback.onResult(code, msg, objs);
        }
    }
}
