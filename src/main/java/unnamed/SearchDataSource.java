/*
 * Supplies search data, a context for it, and a way to refresh it.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public interface SearchDataSource {
    List<Object> getSearchDataList();

    Context getSearchContext();

    void updateData();
}
