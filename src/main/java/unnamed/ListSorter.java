package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class ListSorter {

    private ListSorter() {
    }

    /**
     * Sorts in place; lists of one element or none are left as they are.
     */
    public static <T> void sort(List<T> list, Comparator<? super T> comparator) {
        if (list.size() > 1) {
            Collections.sort(list, comparator);
        }
    }
}
