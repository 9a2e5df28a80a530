/*
 * Wraps a ReleaseHelper in a Runnable so that the static ReleaseHelper.performDeferred call on it
 * can be queued and run later.
 */
package unnamed;

/**
 * 延后执行 {@link ReleaseHelper} 上的任务。
 */
public final class DeferredRunner implements Runnable {

    public final ReleaseHelper target;

    public DeferredRunner(ReleaseHelper target) {
        this.target = target;
    }

    @Override
    public final void run() {
        ReleaseHelper.performDeferred(target);
    }
}
