package unnamed;

/**
 * The 价格 typed into its input dialog goes into the listing form.
 */
public class PriceInputListener implements FeedbackCallback {
    public final TradeBaseInfoAdapter owner;

    public PriceInputListener(TradeBaseInfoAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onEditCompleted(String tag, String text) {
        this.owner.price = text;
        owner.refreshItem();
    }
}
