package unnamed;

/**
 * Told of every over-scroll offset change: positive when pulled past the start, negative past the
 * end.
 */
public interface OverScrollUpdateListener {
    void onOverScrollUpdate(OverScrollView view, int state, float offset);
}
