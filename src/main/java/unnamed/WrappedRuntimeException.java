/*
 * A RuntimeException that carries another throwable as its cause.
 */
package unnamed;

/**
 *包装其他异常的运行期异常
 */

public class WrappedRuntimeException extends RuntimeException {
    public WrappedRuntimeException(Throwable cause) {
        super(cause);
    }
}
