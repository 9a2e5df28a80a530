/*
 * Defers a call to the static ConfigLoader.load with the stored context and params until something
 * runs this Callable. Its result and any exception are passed straight back to that caller.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.concurrent.Callable;

public final class ConfigLoadTask implements Callable {

    public final ConfigLoader loader;
    public final Context context;
    public final HashMap params;

    public ConfigLoadTask(ConfigLoader loader, Context context, HashMap params) {
        this.loader = loader;
        this.context = context;
        this.params = params;
    }

    @Override
    public final Object call() throws Exception {
        return ConfigLoader.load(context, params);
    }
}
