package unnamed;

/**
 * Logs the events of Fresco's small-image disk cache, as MainImageEventListener does for the main one.
 */
public class SmallImageEventListener extends MainImageEventListener {
    public SmallImageEventListener() {
        super("SmallImageEventListener");
    }
}
