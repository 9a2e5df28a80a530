/*
 * Holds a cancellable child continuation and, when run as a completion handler on a job, asks the
 * child for a cancellation cause drawn from that job and reports the parent's cancellation to it.
 */
package unnamed;

/* Completion handler that passes the parent's cancellation on to the child */
public final class ChildContinuation extends JobNode<Job> {
    public final CancellableContinuation<?> childJob;

    public ChildContinuation(Job parent, CancellableContinuation<?> childJob) {
        super(parent);
        Checks.checkNotNull(parent, "parent");
        Checks.checkNotNull(childJob, "child");

        this.childJob = childJob;
    }

    @Override
    public Object invoke(Object o) {
        // The cause passed in goes unused, since onCompletion reads the cause from the job.
        onCompletion((Throwable) o);
        return UnitValue.INSTANCE;
    }

    @Override
    public void onCompletion(Throwable cause) {
        childJob.parentCancelled(childJob.getCancellationCause(job));
    }

    @Override
    public String toString() {
        return "ChildContinuation[" + childJob + "]";
    }
}
