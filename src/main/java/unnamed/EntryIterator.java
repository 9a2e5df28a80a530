/*
 * Walks a map table's entries and returns each one from the base iterator's advance step.
 */
package unnamed;

import java.util.Map;

public class EntryIterator extends MapImpl.BaseIterator {
    public final MapImpl.Table table;
    public EntryIterator(MapImpl.Table table){
        // This is a qualified super call because the base iterator is an inner class enclosed by
        // the table's owner.
        table.owner.super();
        this.table = table;
    }
    @Override
    public Map.Entry next() { return advance(); }
}
