/*
 * Runnable that, when run, pushes the stored buffer progress to the video CurrentVideoHolder
 * reports as current, and does nothing when there is none.
 */
package unnamed;

public class BufferProgressUpdater implements Runnable {

    public final IjkPlayerAdapter player;
    public final int progress;

	public BufferProgressUpdater(IjkPlayerAdapter player, int progress) {
        this.player = player;
        this.progress = progress;
    }

	@Override
	public void run() {
		if (CurrentVideoHolder.getCurrent() != null) {
			CurrentVideoHolder.getCurrent().setBufferProgress(progress);
		}
	}
}
