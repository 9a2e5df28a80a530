/*
 * Contract for objects that expose a string key and redeclare hashCode.
 */
package unnamed;

public interface Keyed {

    public abstract String getKey();

    public abstract int hashCode();
}
