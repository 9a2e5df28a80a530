package unnamed;

/** Key presses of the on-screen PC keyboard, as remote (Windows virtual-key) codes. */
public interface KeyboardListener {
    void onKeyDown(int keyCode, boolean pressed);

    void onKeyUp(int keyCode, boolean pressed);

    void onKeyEvent(int keyCode, boolean pressed);
}
