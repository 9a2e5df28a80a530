package unnamed;

/**
 * The exit report sent when a cloud game was left untouched too long has been answered: the
 * session is over, and the player is told (playing kick-out dialog).
 */
public class StartReportingCallback extends ResultCallback5 {
    public final CGHelper helper;

    public StartReportingCallback(CGHelper helper) {
        super(null);
        this.helper = helper;
    }

    @Override
    public void onResult(int code, String msg, Object... objs) {
        UiUtils.dismissLoading();
        helper.reset();
        helper.getDialogController().scheduleDelayedRefresh();
    }
}
