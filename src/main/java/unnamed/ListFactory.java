/*
 * Pool factory that supplies a fresh, empty ArrayList each time the pool needs a new list.
 */
package unnamed;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class ListFactory <T> implements FactoryPools.Factory<List<T>> {
    @NonNull
    @Override
    public List<T> create() {
        return new ArrayList<T>();
    }
}
