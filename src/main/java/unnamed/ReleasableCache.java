/*
 * Map of named clearable entries that can all be released in one call.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;

public class ReleasableCache
{
    public final HashMap<String, ClearableEntry> entries;

    public ReleasableCache()
    {
        this.entries = new HashMap<>();
    }

    public final void releaseAll()
    {
        Iterator<ClearableEntry> iterator = this.entries.values().iterator();
        while (iterator.hasNext())
        {
            // Every entry is cleared before the map is emptied, so none is dropped without its
            // clear call.
            iterator.next().clear();
        }
        this.entries.clear();
    }
}
