/*
 * Edit-completion callback that stores the new server on its TradeBaseInfoAdapter, ignores the
 * game argument, then refreshes the adapter's item.
 */
package unnamed;

public class ValueUpdateListener implements FeedbackCallback {
    public final TradeBaseInfoAdapter owner;

    public ValueUpdateListener(TradeBaseInfoAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onEditCompleted(String game, String server) {
        this.owner.server = server;
        owner.refreshItem();
    }
}
