/*
 * Wraps an exception in an unchecked one with a fixed message and keeps the original as the cause.
 */
package unnamed;

public class ExecutorRuntimeException extends RuntimeException {
    public ExecutorRuntimeException(Exception exception) {
        super("An exception was thrown by an Executor", exception);
    }
}
