/*
 * Maps animation input through a table of evenly spaced samples and interpolates linearly between
 * neighbors; it needs at least two values, and inputs at or past the ends clamp to 0 and 1.
 */
package unnamed;

import android.view.animation.Interpolator;

public abstract class TableInterpolator implements Interpolator {
    public final float step;
    public final float[] values;
    public TableInterpolator(final float[] values) {
        this.values = values;
        this.step = 1f / (this.values.length - 1);
    }
    @Override
    public float getInterpolation(float input) {
        if (input >= 1.0f) {
            return 1.0f;
        }
        if (input <= 0f) {
            return 0f;
        }
        // With five values, step is 0.25. An input of 0.6 gives position 2 and diff 0.1, so the
        // result is values[2] plus 0.4 of the gap to values[3]. The min keeps position + 1 inside
        // the table.
        int position = Math.min((int) (input * (values.length - 1)), values.length
                - 2);
        float quantized = position * step;
        float diff = input - quantized;
        return values[position] + (diff / step)
                * (values[position + 1] - values[position]);
    }
}
