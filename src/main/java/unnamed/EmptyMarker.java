/*
 * Class with no fields or methods; instances hold no state.
 */
package unnamed;

public class EmptyMarker {
}
