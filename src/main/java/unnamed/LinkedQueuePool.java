/*
 * Pool bucket whose free list stores values inside holder nodes, and which recycles emptied
 * holders instead of allocating a new one per add.
 */
package unnamed;

import java.util.LinkedList;

public class LinkedQueuePool<V> extends PoolBucket<V> {
    public LinkedList<ValueHolder<V>> spareNodes;

    public LinkedQueuePool(int itemSize, int maxLength, int inUseLength) {
        super(itemSize, maxLength, inUseLength, false);
        this.spareNodes = new LinkedList<>();
    }

    @Override
    public void addToFreeList(V value) {
        // A spare holder from an earlier pop is reused when there is one; a new holder is made
        // only when none is left.
        ValueHolder<V> node = this.spareNodes.poll();
        if (node == null)
            node = new ValueHolder<>();
        node.set(value);
        this.freeList.add(node);
    }

    @Override
    public V pop() {
        // The caller must ensure the free list is non-empty, because poll then returns null and
        // get would throw.
        ValueHolder node = (ValueHolder) this.freeList.poll();
        Object value = node.get();
        // Clearing the holder before parking it keeps the popped value from staying reachable
        // through the spare list.
        node.clear();
        this.spareNodes.add(node);
        return (V) value;
    }
}
