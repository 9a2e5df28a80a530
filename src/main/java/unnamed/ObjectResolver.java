/*
 * Conversion contract: canConvert reports support for a type, and resolve converts.
 */
package unnamed;

public interface ObjectResolver {
    Object resolve(Object object);

    boolean canConvert(Class<?> type);
}
