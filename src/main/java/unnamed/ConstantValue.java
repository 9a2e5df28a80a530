/*
 * Supplier that always returns the value given at construction; toString prints it, showing "null"
 * for a null value.
 */
package unnamed;

import java.io.Serializable;

public final class ConstantValue<T> implements Supplier<T>, Serializable {
    public final T value;

    public ConstantValue(T delegate) {
        value = delegate;
    }

    @Override
    public T getValue() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(getValue());
    }
}
