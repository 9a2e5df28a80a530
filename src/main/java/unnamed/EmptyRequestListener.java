/*
 * A no-op ItemListener whose four callbacks ignore their arguments. It suits callers that must
 * supply a listener but need no events.
 */
package unnamed;

public class EmptyRequestListener implements ItemListener{
    @Override
    public void onItemInserted(ListItem item, int index) {

    }

    @Override
    public void onItemRemoved(ListItem item) {

    }

    @Override
    public void onItemChanged(ListItem item) {

    }

    @Override
    public void onItemAdded(ListItem item) {

    }
}
