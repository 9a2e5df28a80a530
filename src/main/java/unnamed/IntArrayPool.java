/*
 * Array adapter for int[]: it reports length, allocates arrays and counts 4 bytes per element, so
 * a 256-length array counts as 1,024 bytes.
 */
package unnamed;

public final class IntArrayPool implements PrimitiveArrayAdapter<int[]> {
    @Override
    public int getArrayLength(int[] array) {
        return array.length;
    }

    @Override
    public int[] newArray(int length) {
        return new int[length];
    }

    @Override
    public int getElementSizeInBytes() {
        return 4;
    }

    @Override
    public String getTag() {
        return "IntegerArrayPool";
    }
}
