/*
 * A shared, stateless fold step that counts ThreadLocalElement entries and passes the accumulator
 * through unchanged for any other element.
 */
package unnamed;

public final class CountingReducer extends FunctionBase<Object>
        implements BinaryFunction<Object, ExecutionContext.Element, Object> {
    public static final CountingReducer INSTANCE = new CountingReducer();

    @Override
    public final Object invoke(Object count, ExecutionContext.Element element) {
        Object result = element;
        ParameterChecks.checkNotNull(element, "element");
        if (element instanceof ThreadLocalElement) {
            // A non-Integer accumulator, such as a null on the first call, counts as 1 and gives
            // 2, and 3 gives 4. An accumulator of 0 returns the element itself.
            Integer integer = (Integer) (!(count instanceof Integer) ? null : count);
            int intValue;
            if (integer != null) {
                intValue = integer;
            } else {
                intValue = 1;
            }
            return intValue != 0 ? Integer.valueOf(intValue + 1) : result;
        }
        return count;
    }

    public CountingReducer() {
        super(2);
    }
}
