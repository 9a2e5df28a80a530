package unnamed;

import java.lang.reflect.Constructor;
import java.util.Comparator;

/**
 * Orders constructors by their number of parameters, most parameters first.
 */
public final class ConstructorArityComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t1, T t2) {
        // t2 is compared before t1, giving descending order; non-Constructor elements throw
        // ClassCastException.
        return IntCompare.compare((Integer) ((Constructor<?>) t2).getParameterTypes().length,
                (Integer) ((Constructor<?>) t1).getParameterTypes().length);
    }
}
