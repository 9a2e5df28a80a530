package unnamed;

/**
 * Settings of the statistics (LogFacade / EventTracker): page events are sent in batches of 10.
 */
public class LogConfig {
    public ReportPolicy policy = new ReportPolicy(10);

    public ReportPolicy getPolicy() {
        return policy;
    }
}
