/*
 * Single-method contract for objects that return a label string.
 */
package unnamed;

public interface NameProvider {
  String getLabel();
}
