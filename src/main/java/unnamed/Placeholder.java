/*
 * Empty class with no fields or methods; nothing in it can be called.
 */
package unnamed;

public class Placeholder {
}
