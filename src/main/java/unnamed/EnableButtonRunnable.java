/*
 * Runnable that enables the action view of the handler's holder again when run; it touches a view,
 * so it has to run on the UI thread.
 */
package unnamed;

public class EnableButtonRunnable implements Runnable {
    public final ButtonClickHandler handler;

    public EnableButtonRunnable(ButtonClickHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        ItemListAdapter.ViewHolder.getActionView(this.handler.holder).setEnabled(true);
    }
}
