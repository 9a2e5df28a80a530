package unnamed;

/**
 * Size of the shared task pool: one thread more than the device has cores.
 */
public class PoolSizeProvider {
    public static int getPoolSize() {
        return Runtime.getRuntime().availableProcessors() + 1;
    }
}
