package unnamed;

/**
 * Marker interface.
 */
public interface Callback {
}
