package unnamed;

import com.fenrelor.syb.model.CGGamePalyingInfo;

/**
 * The server's answer to a "still playing" report: passed to the caller; a refused report means
 * the session has ended on the server, so the local one is reset as well.
 */
public class PlayingReportCallback extends ResultCallback5 {
    public final CGHelper helper;
    public final ResultCallback5 callback;

    public PlayingReportCallback(CGHelper helper, ResultCallback5 callback) {
        super(null);
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public void onResult(int code, String msg, Object... objs) {
        CGGamePalyingInfo info = objs.length > 0 && objs[0] instanceof CGGamePalyingInfo ? (CGGamePalyingInfo) objs[0] : null;
        if (code != 0) {
            Logger2.error(helper.getTag(), "report playing err, code=" + code + ", msg=" + msg);
            helper.reset();
            helper.showQueueWindow();
        }
        if (callback != null) {
            callback.onResult(code, msg, info);
        }
    }
}
