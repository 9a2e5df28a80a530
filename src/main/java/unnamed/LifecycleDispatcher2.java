package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleDispatcher2 implements LifecycleListener {
    /**
     * Targets are weakly held, so one no longer referenced elsewhere drops out without
     * removeListener.
     */
    public final Set<Target3<?>> listeners = Collections.newSetFromMap(new WeakHashMap<Target3<?>, Boolean>());

    /**
     * Adds the given listener to the current set of listeners.
     */
    public void addListener(Target3<?> target) {
        listeners.add(target);
    }

    /**
     * Removes the given listener from the current set of listeners.
     *
     * @param target The listener to remove.
     */
    public void removeListener(Target3<?> target) {
        listeners.remove(target);
    }

    @Override
    public void onDestroy() {
        for (Target3<?> target : SnapshotUtil.getSnapshot(listeners)) {
            // Targets are notified in the set's iteration order, which WeakHashMap does not
            // define.
            target.onDestroy();
        }
    }

    @Override
    public void onStart() {
        for (Target3<?> target : SnapshotUtil.getSnapshot(listeners)) {
            target.onStart();
        }
    }

    @Override
    public void onStop() {
        for (Target3<?> target : SnapshotUtil.getSnapshot(listeners)) {
            target.onStop();
        }
    }

    public void clearListeners() {
        // Clearing drops the targets without calling onDestroy on them.
        listeners.clear();
    }

    public List<Target3<?>> getListeners() {
        return SnapshotUtil.getSnapshot(listeners);
    }
}
