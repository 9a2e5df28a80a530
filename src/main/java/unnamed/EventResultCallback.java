package unnamed;

/**
 * The answer to a statistics report: only logged.
 */
public class EventResultCallback extends ResultCallback5 {

    public EventResultCallback(Object owner) {
        super(owner);
    }

    @Override
    public void onResult(int code, String msg, Object... objs) {
        Logger2.debug("EventTracker", "report event code = %d, msg = %s", code, msg);
    }
}
