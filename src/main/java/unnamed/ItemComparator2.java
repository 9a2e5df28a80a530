/*
 * Raw comparator for PhoneNumberEntry objects that orders them by number and puts null entries
 * after non-null ones.
 */
package unnamed;

import java.util.Comparator;

public final class ItemComparator2 implements Comparator
{
  public int compareEntries(Ql.PhoneNumberEntry first, Ql.PhoneNumberEntry second)
  {
    if (first == null)
      return 1;
    if (second == null)
      return -1;
    return first.number.compareTo(second.number);
  }

  @Override
  public int compare(Object first, Object second)
  {
    // Any argument of another type fails here with ClassCastException.
    return compareEntries((Ql.PhoneNumberEntry) first, (Ql.PhoneNumberEntry) second);
  }
}
