/*
 * Declares a concrete subclass of bza that adds no members of its own.
 */
package unnamed;

public class BaseNCodecDefault extends bza {
}
