/*
 * Comparator type for ItemSource items that adds no methods of its own.
 */
package unnamed;

import java.util.Comparator;

public interface ItemComparator extends Comparator<ItemSource.Item>
{
}
