/*
 * Yields ints from first towards last in steps of step, with last as the final value. The
 * constructor marks the iterator empty when the range runs against the sign of step. nextInt stops
 * only when the current value equals end exactly, so last must be first plus a whole number of
 * steps.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class IntProgressionIterator extends IntIterator {
    public final int end;
    public boolean hasNextValue;
    public final int step;
    public int nextValue;

    public IntProgressionIterator (int first, int last, int step) {
        this.step = step;
        this.end = last;
        boolean z = true;
        if (this.step <= 0) {
            if (first < last) {
                z = false;
            }
        } else if (first > last) {
            z = false;
        }
        this.hasNextValue = z;
        // An empty iterator starts at end, so its first nextInt takes the end branch and throws.
        this.nextValue = this.hasNextValue ? first : this.end;
    }

    @Override
    public boolean hasNext () {
        return this.hasNextValue;
    }

    @Override
    public int nextInt () {
        int value = this.nextValue;
        // Example: first 1, last 7, step 3 yields 1, 4 and 7, and the next call throws.
        if (value == this.end) {
            if (this.hasNextValue) {
                this.hasNextValue = false;
            } else {
                throw new NoSuchElementException();
            }
        } else {
            this.nextValue += this.step;
        }
        return value;
    }
}
