/*
 * Immutable pair of int bounds with start inclusive and end exclusive; equals and hashCode use
 * only the two bounds.
 */
package unnamed;

/**
 * A half-open range [start, end) of positions.
 */
public final class IntegerRange<T extends Integer> {
    public final int start;
    public final int end;

    private IntegerRange(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public static IntegerRange<Integer> of(int start, int end) {
        return new IntegerRange<>(start, end);
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    /**
     * Example: of(2, 5) contains 2, 3 and 4 but not 5; when start >= end no position is contained.
     */
    public boolean contains(int position) {
        return position >= start && position < end;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof IntegerRange)) {
            return false;
        }
        IntegerRange<?> other = (IntegerRange<?>) o;
        return start == other.start && end == other.end;
    }

    @Override
    public int hashCode() {
        // Example: of(2, 5) hashes to 31 * 2 + 5 = 67.
        return 31 * start + end;
    }
}
