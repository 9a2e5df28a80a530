package unnamed;

/**
 * An interface for controlling playback.
 *
 */
public interface PlaybackControl {

  /**
   * Start the playback.
   */
  void start();

  /**
   * Stop the playback.
   */
  void stop();

  /**
   * Pause the playback.
   */
  void pause();

  /**
   * Resume the playback.
   */
  void resume();
}
