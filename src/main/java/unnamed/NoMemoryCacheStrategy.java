/*
 * Condition rule that is inactive, matches no data source and reports itself as inverted; evaluate
 * accepts a resource only when it came from neither the disk resource cache nor the memory cache.
 */
package unnamed;

public class NoMemoryCacheStrategy extends ConditionRule {
    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public boolean matches(DataSource dataSource) {
        return false;
    }

    @Override
    public boolean isInverted() {
        return true;
    }

    @Override
    public boolean evaluate(boolean isFirstResource, DataSource dataSource, DataSource2 dataSource2) {
        return dataSource != DataSource.RESOURCE_DISK_CACHE && dataSource != DataSource.MEMORY_CACHE;
    }
}
