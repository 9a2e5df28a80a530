/*
 * Holds two shared Supplier2 instances and a factory that wraps any value in a ConstantFunction.
 */
package unnamed;

public class BooleanFunctions {

    public static final Supplier2<Boolean> ALWAYS_TRUE = new TrueSupplier();
    public static final Supplier2<Boolean> ALWAYS_FALSE = new FalseFunction();

    public static <T> Supplier2<T> constant(T value) {
        return new ConstantFunction<T>(value);
    }
}
