/*
 * Keeps an adapter's data-set observers in a list that is created on first registration.
 */
package unnamed;

import android.database.DataSetObserver;

import java.util.LinkedList;
import java.util.List;

public abstract class ObserverRegistry
        implements ObservableAdapter
{

    public List<DataSetObserver> observers;

    @Override
    public void registerDataSetObserver(DataSetObserver observer)
    {
        // Before the first registration the list is null, so unregistering then is a no-op.
        if (observers == null)
        {
            observers = new LinkedList<>();
        }
        // Duplicates are kept, and remove drops only the first matching occurrence.
        observers.add(observer);

    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer)
    {

        if (observers != null)
        {
            observers.remove(observer);
        }

    }
}
