/*
 * Condition rule that matches only REMOTE sources, reports itself active and inverted, and accepts
 * transformed results from local sources or flagged disk-cache sources.
 */
package unnamed;

public class DiskCachePolicy extends ConditionRule {
    @Override
    public boolean matches(DataSource condition) {
        return condition == DataSource.REMOTE;
    }

    @Override
    public boolean evaluate(boolean b, DataSource condition, DataSource2 ret) {
        // Because && binds tighter than ||, this reads ((b && DATA_DISK_CACHE) || LOCAL) &&
        // TRANSFORMED, so LOCAL with b=false still passes when ret is TRANSFORMED.
        return (b && condition == DataSource.DATA_DISK_CACHE
                || condition == DataSource.LOCAL) && ret == DataSource2.TRANSFORMED;
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public boolean isInverted() {
        return true;
    }
}
