/*
 * A target whose size is fixed at construction. getSize checks the stored width and height and
 * reports them to the callback at once, throwing IllegalArgumentException when the check fails.
 */
package unnamed;

import android.support.annotation.NonNull;

public abstract class SizedTarget<Z> extends Target2<Z> {
    public final int width;
    public final int height;


    // Integer.MIN_VALUE stands for the original size.
    public SizedTarget() {
        this(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    public SizedTarget(int width, int height) {
        this.width = width;
        this.height = height;
    }


    @Override
    public final void getSize(@NonNull SizeCallback cb) {
        if (!BitmapSizeCalculator.isValidDimensions(width,height)) {
            throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL,"
                    + " but given" + " width: " + width + " and height: " + height
                    + ", either provide dimensions in the constructor"
                    + " or call override()");
        }

        cb.onSizeReady(width, height);
    }

    /**
     * Nothing to remove, because getSize calls the callback immediately and never keeps it.
     */
    @Override
    public void removeCallback(@NonNull SizeCallback cb) {
    }
}
