package unnamed;

/** Playback volume while no session is running. */
public interface VolumeController {
    void setVolume(double volume);
}
