/*
 * Settable future that rejects a null failure cause before storing it; create() builds a new,
 * unset instance.
 */
package unnamed;

public class ErrorReportingSubject<T> extends AbstractSettableFuture<T> {
   public static <T> ErrorReportingSubject<T> create() {
      return new ErrorReportingSubject<>();
   }

   @Override
   public boolean setException(Throwable throwable) {
      Preconditions2.checkNotNull(throwable);
      return super.setException((Throwable)throwable);
   }
}
