package unnamed;

/**
 * Checks a listing and publishes it in the background: a sale (publishTrade) or a recycle order
 * (publishQuick); the result reaches the listener through the trade notification broadcasts.
 */
public interface PublishPresenter {

    void setView(PublishView view);

    void publishTrade(TradePublishNotifier.TradeNotificationListener listener);

    void publishQuick(TradePublishNotifier.TradeNotificationListener listener);

    void onDestroy();
}
