/*
 * Holds Ng items in a list whose add and get are synchronized on the instance. getItems returns
 * the live list itself.
 */
package unnamed;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public final class CallbackList {
    public final List<Ng> items = new ArrayList<>();

    @NonNull
    public synchronized List<Ng> getItems() {
        return items;
    }

    public synchronized void addItem(@NonNull Ng item) {
        items.add(item);
    }
}
