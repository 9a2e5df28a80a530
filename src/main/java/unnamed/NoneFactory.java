/*
 * A do-nothing ol whose a method returns false for every input. The shared factory and the shared
 * provider are single instances cast to any R. The provider returns that same factory for every
 * data source and first-resource flag.
 */
package unnamed;

public class NoneFactory<R> implements ol<R> {
    public static final NoneFactory<?> EMPTY_FACTORY = new NoneFactory<>();
    public static final pl<?> EMPTY_PROVIDER = new NoneFactoryProvider<>();

    @SuppressWarnings("unchecked")
    public static <R> ol<R> emptyFactory() {
        return (ol<R>) EMPTY_FACTORY;
    }

    @SuppressWarnings("unchecked")
    public static <R> pl<R> emptyProvider() {
        return (pl<R>) EMPTY_PROVIDER;
    }

    @Override
    public boolean a(Object current, ol.a adapter) {
        return false;
    }

    public static class NoneFactoryProvider<R> implements pl<R> {

        @Override
        public ol<R> a(Ig dataSource, boolean isFirstResource) {
            return NoneFactory.emptyFactory();
        }
    }
}
