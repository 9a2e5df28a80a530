package unnamed;

import android.support.annotation.Nullable;

/**
 * A single-method matcher.
 */
public interface Matcher2 {
    /**
     * Returns {@code true} if this matcher matches the input argument.
     */
    boolean matches(@Nullable Object input);
}
