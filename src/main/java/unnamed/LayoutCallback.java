package unnamed;

/** Where the virtual gamepad delivers its events, as JSON text for the remote game. */
public interface LayoutCallback {
    void sendMessage(String message);
}
