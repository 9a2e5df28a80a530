package unnamed;

/**
 * Hands the task's error to the unobserved exception handler when this object is
 * finalized without having been cleared.
 */
public class CleanableReference {
    public Task4<?> reference;

    public CleanableReference(Task4<?> reference) {
        this.reference = reference;
    }

    /**
     * Clearing before collection stops the report. Call it once the task's error has been
     * observed.
     */
    public void clear() {
        this.reference = null;
    }

    @Override
    public void finalize() throws Throwable {
        try {
            Task4<?> task = reference;
            if (task != null) {
                Task4.UnobservedExceptionHandler ueh = Task4.getUnobservedExceptionHandler();
                // Without a registered handler, the error is not reported.
                if (ueh != null) {
                    ueh.onUnobservedException(task, new WrappedRuntimeException(task.getError()));
                }
            }
        } finally {
            // The finally block keeps the superclass finalizer running even if the handler throws.
            super.finalize();
        }
    }
}
