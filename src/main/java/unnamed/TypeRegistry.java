/*
 * Registry of item types for a multi-type list: each registration appends a class, its adapter and
 * its measurer to three parallel lists at the same index, and lookups turn a class into that
 * index. Lookup prefers an exact class match and then falls back to the first registered
 * supertype.
 */
package unnamed;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class TypeRegistry implements LifecycleItemList{

    /**
     * These three lists must stay index-aligned, so every add and every remove touches all of them
     * together.
     */
    @NonNull
    public final List<Class<?>> classes = new ArrayList<>();
    @NonNull
    public final List<BaseRecyclerAdapter<?,?>> factories = new ArrayList<>();
    @NonNull
    public final List<ItemMeasurer<?>> encoders = new ArrayList<>();


    @Override
    public <T> void register(@NonNull Class<? extends T> clazz, @NonNull BaseRecyclerAdapter<T, ?> factory,
                             @NonNull ItemMeasurer<T> encoder) {
        classes.add(clazz);
        factories.add(factory);
        encoders.add(encoder);
    }

    @Override
    public boolean unregister(@NonNull Class<?> clazz) {
        boolean unregistered = false;
        int index;
        // Removes every registration of the class, since duplicates are allowed, and returns true
        // if at least one was removed.
        while ((index = classes.indexOf(clazz)) != -1) {
            classes.remove(index);
            factories.remove(index);
            encoders.remove(index);
            unregistered = true;
        }
        return unregistered;
    }

    @Override
    public int size() {
        return classes.size();
    }

    @Override
    public int indexOfClass(@NonNull Class<?> clazz) {
        // Try an exact match first.
        int result = classes.indexOf(clazz);
        if (result != -1) {
            return result;
        }
        // Try to find any super types.
        for (int i = 0; i < classes.size(); i++) {
            // The first registered supertype wins, so a broad type registered early captures later
            // subclasses that have no exact match.
            if (classes.get(i).isAssignableFrom(clazz)) {
                return i;
            }
        }
        return -1;
    }

    @NonNull
    @Override
    public ItemMeasurer<?> getEncoder(int index) {
        return encoders.get(index);
    }

    @NonNull
    @Override
    public BaseRecyclerAdapter<?, ?> getFactory(int index) {
        // Out-of-range indexes yield null here, whereas getEncoder above does not check its index.
        if (index < factories.size()) {
            return factories.get(index);
        }else{
            return null;
        }
    }
}
