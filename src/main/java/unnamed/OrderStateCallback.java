package unnamed;

/**
 * The order's state (/trade/result), parsed into OrderInfo as OrderCallback does for the placed order.
 */
public class OrderStateCallback extends OrderCallback {
    public OrderStateCallback(TradeManager tradeManager, Object requestTag, ResultCallback5 callback) {
        super(tradeManager, requestTag, callback, "/trade/result");
    }
}
