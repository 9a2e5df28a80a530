package unnamed;

/** A virtual game controller laid out on screen. */
public interface GameControllerLayout {
    void initViews();

    void showJoysticks(boolean show);

    void setLayoutCallback(LayoutCallback layoutCallback);
}
