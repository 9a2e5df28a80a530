/*
 * Get-and-set contract that pairs a slot item with an integer index.
 */
package unnamed;

public interface IndexedSlot {

    SlotItem<?> getItem();

    void setItem(SlotItem<?> slotItem);

    int getIndex();

    void setIndex(int index);
}
