/*
 * Single-method interface that returns an arbitrary Object on demand.
 */
package unnamed;

public interface ValueProvider {
    Object provide();
}
