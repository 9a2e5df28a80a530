/*
 * Listener for list item changes; insertions also report their position.
 */
package unnamed;

public interface ItemListener {
    void onItemAdded(ListItem item);

    void onItemInserted(ListItem item, int position);

    void onItemRemoved(ListItem item);

    void onItemChanged(ListItem item);
}
