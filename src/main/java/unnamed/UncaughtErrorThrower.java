/*
 * Throwable strategy that rethrows any non-null throwable wrapped in a RuntimeException and
 * ignores null.
 */
package unnamed;

public class UncaughtErrorThrower implements RequestExecutor.ThrowableStrategy {
    @Override // unnamed.RequestExecutor.ThrowableStrategy
    public void onUncaughtThrowable(Throwable throwable) {
        if (throwable != null) {
            throw new RuntimeException("Request threw uncaught throwable", throwable);
        }
    }
}
