package unnamed;

/**
 * Told when the over-scroll state changes (see OverScrollView's states).
 */
public interface OverScrollListener {
    void onOverScrollStateChange(OverScrollView view, int oldState, int newState);
}
