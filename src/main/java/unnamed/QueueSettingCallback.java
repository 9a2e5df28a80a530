package unnamed;

/**
 * The answer to leaving the cloud-game queue: on success the queue timer stops and the session
 * is reset; the caller is told either way.
 */
public class QueueSettingCallback extends ResultCallback5 {
    public final CGHelper.QueueController controller;
    public final ResultCallback5 callback;

    public QueueSettingCallback(CGHelper.QueueController controller, ResultCallback5 callback) {
        super(null);
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public void onResult(int code, String msg, Object... objs) {
        UiUtils.dismissLoading();
        if (code == 0) {
            controller.cancelTimer();
            controller.getHelper().getStatManager().reset();
        } else {
            UiUtils.showToast(controller.getHelper().getContext(), msg);
        }
        if (callback != null) {
            callback.onResult(code, msg, objs);
        }
    }
}
