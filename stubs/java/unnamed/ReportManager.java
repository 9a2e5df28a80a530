// Stand-in for the app's event-report SDK configuration entry (analytics library not served): it
// only keeps the configuration the app hands it (tag, channel, product id); nothing is sent.
package unnamed;

public class ReportManager {
    private static ReportConfig config;

    public static void setConfig(ReportConfig reportConfig) {
        config = reportConfig;
    }

    public static ReportConfig getConfig() {
        return config;
    }
}
