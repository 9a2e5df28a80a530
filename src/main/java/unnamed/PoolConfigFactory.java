/*
 * Builds a fresh BucketPoolConfig from 81920, MAX_TOTAL_POOL_SIZE_BYTES (1 << 20, which is
 * 1048576) and a one-entry array mapping 16384 to 5.
 */
package unnamed;

import android.util.SparseIntArray;

public class PoolConfigFactory {
    public static BucketPoolConfig createDefaultConfig() {
        SparseIntArray array = new SparseIntArray();
        array.put(16384, 5);
        return new BucketPoolConfig(
            81920,
            MAX_TOTAL_POOL_SIZE_BYTES,
            array);
    }

        private static final int MAX_TOTAL_POOL_SIZE_BYTES = 1 << 20;

}
