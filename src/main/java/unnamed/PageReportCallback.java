package unnamed;

import com.fenrelor.syb.app.dc.entity.EventPageInfo;

import java.util.List;

/**
 * The page statistics report: if it fails, the events sent go back to the front of the buffer, to
 * be sent with the next report.
 */
public class PageReportCallback extends ResultCallback5 {
    public final List<EventPageInfo> sentEvents;
    public final List<EventPageInfo> buffer;

    public PageReportCallback(List<EventPageInfo> sentEvents, List<EventPageInfo> buffer, Object owner) {
        super(owner);
        this.sentEvents = sentEvents;
        this.buffer = buffer;
    }

    @Override
    public void onResult(int code, String msg, Object... objs) {
        Logger2.debug("EventTracker", "report pages code = %d", code);
        if (code != 0) {
            synchronized (buffer) {
                buffer.addAll(0, sentEvents);
            }
        }
    }
}
