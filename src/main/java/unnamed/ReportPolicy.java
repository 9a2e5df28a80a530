package unnamed;

/**
 * When buffered page statistics are sent: once a number of page events have gathered.
 */
public class ReportPolicy {
    public final int batchSize;
    public int openPages;

    public ReportPolicy(int batchSize) {
        this.batchSize = batchSize;
    }

    public void onPageStart() {
        openPages++;
    }

    public void onPageStop() {
        if (openPages > 0) {
            openPages--;
        }
    }

    public Boolean shouldReport(int bufferedEvents) {
        return bufferedEvents >= batchSize;
    }
}
