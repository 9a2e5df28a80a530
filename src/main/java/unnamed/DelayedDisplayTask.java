package unnamed;

/**
 * Starts the download again with the listener's parameters and the given index.
 */
public class DelayedDisplayTask implements Runnable
{
    public DelayedDisplayTask(RetryFileDownListener retryFileDownListener, int index)
    {
        this.holder = retryFileDownListener;
        this.index = index;
    }

    @Override
    public void run()
    {
        DownloadHelper.startDownload(this.holder.url, this.holder.tag, this.index, this.holder.delegate);
    }

    public final RetryFileDownListener holder;
    public final int index;
}
