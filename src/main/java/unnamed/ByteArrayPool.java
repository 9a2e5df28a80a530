/*
 * Byte-array pool built on BucketPool. The bucket sizes are the keys of the config's
 * SparseIntArray, and a request is rounded up to the smallest bucket that fits it. An array is
 * measured by its length, so byte counts and bucket sizes are the same number.
 */
package unnamed;

import android.util.SparseIntArray;

public class ByteArrayPool extends BucketPool<byte[]> implements ByteArraySource {

    /**
     * Filled in SparseIntArray key order, which is ascending, so the first match in
     * getBucketedSize is the smallest bucket that fits.
     */
    public final int[] sizes;

    public ByteArrayPool(MemoryTrimRegistry memoryTrimmableRegistry, PoolConfig params, PoolStatsListener poolStatsTracker) {
        super(memoryTrimmableRegistry, params, poolStatsTracker);
        SparseIntArray bucketSizes = params.bucketSizes;
        sizes = new int[bucketSizes.size()];
        for (int i = 0; i < bucketSizes.size(); ++i) {
            sizes[i] = bucketSizes.keyAt(i);
        }
        initialize();
    }

    @Override
    public byte[] alloc(int size) {
        return new byte[size];
    }

    @Override
    public void free(byte[] value) {
        // Only checks for null. The array is not kept or cleared here and is left to the garbage
        // collector.
        Preconditions2.checkNotNull(value);
    }

    @Override
    public int getBucketedSizeForValue(byte[] value) {
        Preconditions2.checkNotNull(value);
        // Uses the real length, so an array bigger than every bucket still reports its true size.
        return value.length;
    }

    @Override
    public int getBucketedSize(int size) {
        // Zero or negative sizes throw. With buckets 16384 and 65536, a request of 20000 gives
        // 65536, while 100000 fits no bucket and is returned unchanged.
        if (size <= 0) {
            throw new BucketPool.InvalidSizeException(size);
        } else {
            for (int bucketSize : sizes) {
                if (bucketSize >= size) {
                    return bucketSize;
                }
            }
            return size;
        }
    }

    @Override
    public int getSizeInBytes(int bucketedSize) {
        // One byte per element, so the byte size equals the bucketed size.
        return bucketedSize;
    }
}
