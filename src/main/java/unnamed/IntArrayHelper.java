/*
 * Array helpers: replaces small entries in place, builds running offsets and totals the values.
 */
package unnamed;

public class IntArrayHelper {
    public void clampSmallValues(int[] values) {
        for (int i = 0; ; i++) {
            if (i >= values.length) {
                return;
            }
            // Entries of 11 or more are kept, and anything smaller, negatives included, becomes
            // 100: {5, 20} becomes {100, 20}.
            if (values[i] >= 11) {
                continue;
            }
            values[i] = 100;
        }
    }

    public int[] prefixSums(int[] values) {
        int[] offsets = new int[values.length];
        int i = 0;
        for (int j = 0; ; j++) {
            if (j >= values.length) {
                return offsets;
            }
            // Each slot gets the sum of the values before it, not including itself: {3, 4, 5}
            // gives {0, 3, 7}.
            offsets[j] = i;
            i += values[j];
        }
    }

    public int sum(int[] values) {
        int j = 0;
        for (int k = 0; ; k++) {
            if (k >= values.length) {
                return j;
            }
            // Int addition wraps around on overflow.
            j += values[k];
        }
    }
}
