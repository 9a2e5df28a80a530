package unnamed;

/**
 * The 二级密码 typed into its input dialog goes into the listing form.
 */
public class SecondaryPswInputListener implements FeedbackCallback {
    public final TradeBaseInfoAdapter owner;

    public SecondaryPswInputListener(TradeBaseInfoAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onEditCompleted(String tag, String text) {
        this.owner.secondaryPsw = text;
        owner.refreshItem();
    }
}
