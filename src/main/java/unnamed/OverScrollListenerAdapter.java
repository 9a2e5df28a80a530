/*
 * Over-scroll listener whose single update method ignores every status and progress value.
 */
package unnamed;

public class OverScrollListenerAdapter implements OverScrollUpdateListener {

    @Override
    public void onOverScrollUpdate(OverScrollView overScrollView, int status, float process) {

    }
}
