/*
 * Control surface for a player: button events, position and scale on three axes, and the lifecycle
 * calls start, stop, pause, resume, reset and release.
 */
package unnamed;

public interface PlayerControls {

    public void onButtonEvent(int state, float position, boolean isRepeat);

    public void setPosition(float x, float y, float z);

    public void setScale(float x, float y, float z);

    public void start();

    public void stop();

    public void release();

    public void pause();

    public void resume();

    public void reset();
}
