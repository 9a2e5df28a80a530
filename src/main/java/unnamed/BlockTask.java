/*
 * Wraps a Runnable as a tracked task that keeps its submit time and tracker, and reports back to
 * the tracker after each run.
 */
package unnamed;

/**
 * 运行给定代码块的任务.
 *
 */
public final class BlockTask extends TrackedTask {

    public final Runnable block;

    public BlockTask(Runnable block, long timeS, TaskTracker taskContext) {
        super(timeS, taskContext);
        this.block = block;
    }

    @Override
    public void run() {
        try {
            block.run();
        } finally {
            tracker.afterTask();
        }
    }

    @Override
    public String toString() {
        return "Task[" + DebugNames.className(block) + "@" + DebugNames.hexAddress(block) + ", " + submitTime + ", " + tracker + "]";
    }
}
