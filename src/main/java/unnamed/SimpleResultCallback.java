/*
 * Callback that logs the result code under the presenter's tag and forwards only the code and
 * message to the wrapped callback, dropping any extra result arguments.
 */
package unnamed;

public class SimpleResultCallback extends ResultCallback5 {
    public final ListPresenter2 presenter;
    public final ResultCallback5 callback;

    public SimpleResultCallback(ListPresenter2 presenter, Object params, ResultCallback5 callback) {
        super(params);
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onResult(int code, String msg, Object... args) {
        Logger2.info(presenter.tag, "code = %d", code);
        if (callback != null) {
            callback.onResult(code, msg);
        }
    }
}
