package unnamed;

/**
 * The scroller's callbacks to the float ball it moves.
 */
public interface FloatBallListener {

    /** One step of the scroll: the ball moves by the difference of the two positions. */
    void onScrollUpdate(int oldX, int oldY, int newX, int newY);

    void onScrollEnd();
}
