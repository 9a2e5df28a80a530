/*
 * Options applier base that reports itself enabled by default and whose configure hook leaves the
 * builder untouched.
 */
package unnamed;

import android.content.Context;

public abstract class AbstractContextHandler extends LibraryModule implements OptionsApplier {
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void configure(final Context context, final ImageLoaderBuilder builder) {
    }
}
