package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Set;

/**
 * Abstract context handler that names a set of module classes; subclasses may also supply Registry
 * extra options, which default to null.
 */
public abstract class ModuleProvider extends AbstractContextHandler {

    @NonNull
    public abstract Set<Class<?>> getModuleClasses();

    @Nullable
    public Registry.ExtraOptions getOptions() {
        return null;
    }

}
