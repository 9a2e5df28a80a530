/*
 * Fresco subscriber bound to one load key: it turns data-source events into LoaderHost progress,
 * result and failure dispatches, passing along the key and the forceLoad flag.
 */
package unnamed;

public class LoadCallback extends BaseResultSubscriber {

    public final LoaderHost owner;
    public final String key;
    public final boolean forceLoad;

    public LoadCallback(LoaderHost owner, String key, boolean forceLoad) {
        this.owner = owner;
        this.key = key;
        this.forceLoad = forceLoad;
    }

    @Override
    public void onCancellation(Future2 dataSource) {
        // Cancellation is reported as a progress update that carries the source's current progress
        // and finished state, not as a failure.
        final boolean isFinished = dataSource.isFinished();
        final float progress = dataSource.getProgress();
        LoaderHost.dispatchProgress(
                owner,
                key,
                dataSource,
                progress,
                isFinished);
    }

    @Override
    public void onFailureImpl(Future2 dataSource) {
        // The trailing true is passed on both failure dispatches in this class, for real errors
        // and for empty final results alike.
        LoaderHost.dispatchFailure(
                owner,
                key,
                dataSource,
                dataSource.getFailureCause(),
                true);
    }

    @Override
    public void onNewResultImpl(Future2 dataSource) {
        final boolean isFinished = dataSource.isFinished();
        final float progress = dataSource.getProgress();
        Object image = dataSource.getResult();
        // A null result is ignored until the source finishes; a null final result is dispatched as
        // a NullPointerException failure.
        if (image != null) {
            LoaderHost.dispatchResult(owner, key, dataSource,
                    image,
                    progress, isFinished, forceLoad);
        } else if (isFinished) {
            LoaderHost.dispatchFailure(owner, key, dataSource,
                    new NullPointerException(), true);
        }
    }
}
