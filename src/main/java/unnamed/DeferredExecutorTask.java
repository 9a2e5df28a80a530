/*
 * A Runnable that, when run, moves the work onto the secondary executor by running a
 * GameInfoSyncTask built around itself.
 */
package unnamed;

public class DeferredExecutorTask implements Runnable {
    public final GameManager presenter;

    public DeferredExecutorTask(GameManager gamePresenter) {
        this.presenter = gamePresenter;
    }
    @Override
    public void run() {
        ExecutorPools.getSecondaryExecutor().execute(new GameInfoSyncTask(this));
    }
}
