package unnamed;

/**
 * Marks the app's own alert dialog fragments.
 */
public interface DialogContract {
}
