/*
 * A concrete subclass of AdapterBase that adds and overrides nothing.
 */
package unnamed;

public class DefaultAdapter extends AdapterBase {
}
