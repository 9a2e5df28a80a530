package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ListUtils {

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * The list itself when it can be changed, otherwise a changeable copy.
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> asMutableList(List<? extends T> list) {
        if (list instanceof ArrayList) {
            return (List<T>) list;
        }
        return new ArrayList<>(list);
    }
}
