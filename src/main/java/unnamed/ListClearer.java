/*
 * Object pool resetter that empties a pooled List in place; reset casts, so passing a non-List
 * throws ClassCastException.
 */
package unnamed;

import android.support.annotation.NonNull;

import java.util.List;

public class ListClearer implements ObjectPools.ObjectResetter {
    @Override
    public void reset(@NonNull Object o) {
        clear((List) o);
    }

    public void clear(@NonNull List list) {
        list.clear();
    }

}
