/*
 * Static helpers that produce results which have already failed: a supplier wrapping the
 * throwable, or a future whose failure is set before it is returned.
 */
package unnamed;

public class ErrorResults {
    public static <T> Supplier2<Future2<T>> error(Throwable throwable) {
        return new FailedSupplier(throwable);
    }

    public static <T> Future2<T> failure(Throwable throwable) {
        ErrorReportingSubject<T> errorReportingSubject = ErrorReportingSubject.create();
        errorReportingSubject.setFailure(throwable);
        return errorReportingSubject;
    }
}
