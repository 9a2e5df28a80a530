/*
 * Runnable that passes its held AnnouncementRequest to the static AnnouncementRequest.execute when
 * run.
 */
package unnamed;

public class HostRunnable implements Runnable {
    public final AnnouncementRequest host;

    public HostRunnable(AnnouncementRequest host) {
        super();
        this.host = host;
    }

    @Override
    public void run() {
        AnnouncementRequest.execute(host);
    }
}
