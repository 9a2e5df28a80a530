/*
 * Runs a target and hands any Exception it throws to the shared exception handler instead of
 * letting it propagate.
 */
package unnamed;

/**
 * 安全的任务, 捕获所有异常并交给异常处理
 */
public final class SafeRunnable implements Runnable {
    public final Target target;

    /**
     * 执行安全的任务
     */
    @Override
    public final void run() {
        try {
            // Only Exception is caught. Errors still escape to the calling thread.
            target.execute();
        } catch (Exception e) {
            ExceptionHandler.handle(e);
        }

    }

    public SafeRunnable(Target target) {
        this.target = target;
    }
}
