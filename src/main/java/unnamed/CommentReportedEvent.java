/*
 * Immutable event carrying the id of a reported comment. Two events are equal exactly when their
 * cid values match, and hashCode uses Long.hashCode on the same cid, so equal events hash alike.
 */
package unnamed;

public final class CommentReportedEvent {
    public final long cid;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CommentReportedEvent) {
                if (this.cid == ((CommentReportedEvent) obj).cid) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "CommentReportedEvent(cid=" + this.cid + ")";
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.cid);
    }

    public CommentReportedEvent(long cid) {
        this.cid = cid;
    }
}
