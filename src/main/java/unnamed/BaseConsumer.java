/*
 * Base callback that forwards results, failures, completion and progress to abstract hooks, with
 * every callback synchronized on the instance. Each result carries an int status whose lowest bit
 * marks it as last. A last result, a failure or a completion sets isFinished, and every later
 * callback is dropped. Exceptions thrown by a hook go to onUnhandledException instead of out to
 * the caller.
 */
package unnamed;

/**
 * 结果回调的基础实现：结束后忽略后续回调，并捕获处理过程中的异常
 */
public abstract class BaseConsumer<T> implements LoadListener<T>{

    /**
     * Lowest status bit: status 9 has it set and counts as last, status 8 does not.
     */
    private static final int STATUS_LAST = 1;
    /**
     调用onFailure()、onComplete()或最终的onResult()之后置为true。
     */
    public boolean isFinished = false;

    public static boolean isNotLast(int status) {
        return !isLast(status);
    }

    public static boolean isLast(int status) {
        return (status & STATUS_LAST) == STATUS_LAST;
    }

    /**
     * True when any bit of flag is present, unlike containsFlags, which needs every bit. For
     * status 9 and flag 3, hasFlag is true and containsFlags is false.
     */
    public static boolean hasFlag(int status, int flag) {
        return (status & flag) != 0;
    }

    public static boolean containsFlags(int status, int flag) {
        return (status & flag) == flag;
    }

    public static int removeFlag(int status, int flag) {
        return status & ~flag;
    }

    public static int boolToInt(boolean bool) {
        return bool ? 1 : 0;
    }

    @Override
    public synchronized void onResult(T newResult, int status) {
        if (isFinished) {
            return;
        }
        // Set before the hook runs, so a callback that re-enters from inside onNewResultImpl after
        // a last result is already ignored.
        isFinished = isLast(status);
        try {
            onNewResultImpl(newResult, status);
        } catch (Exception e) {
            onUnhandledException(e);
        }
    }

    @Override
    public synchronized void onFailure(Throwable throwable) {
        if (isFinished) {
            return;
        }
        isFinished = true;
        try {
            onFailureImpl(throwable);
        } catch (Exception e) {
            onUnhandledException(e);
        }
    }

    @Override
    public synchronized void onComplete() {
        if (isFinished) {
            return;
        }
        isFinished = true;
        try {
            // A completion is routed to the cancellation hook.
            onCancellationImpl();
        } catch (Exception e) {
            onUnhandledException(e);
        }
    }

    @Override
    public synchronized void onProgress(float progress) {
        if (isFinished) {
            return;
        }
        try {
            onProgressImpl(progress);
        } catch (Exception e) {
            onUnhandledException(e);
        }
    }

    public abstract void onProgressImpl(float progress);

    public abstract void onNewResultImpl(T newValue, int status);

    public abstract void onFailureImpl(Throwable t);

    public abstract void onCancellationImpl();

    /**
     * 默认实现只记录异常，子类可以覆盖
     *
     * @param e 回调处理过程中抛出的异常
     */
    public void onUnhandledException(Exception e) {
        LogUtils.warn(getClass(), "unhandled exception", e);
    }
}
