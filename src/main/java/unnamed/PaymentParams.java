package unnamed;

/**
 * A payment channel's order as the game SDK hands it over: order number, the channel's pay data and
 * pay type; valid once order number and pay data are there.
 */
public class PaymentParams {
    public final String payChannel;
    public String orderNo;
    public String payData;
    public String payType;

    public PaymentParams(String payChannel) {
        this.payChannel = payChannel;
    }

    public boolean isValid() {
        return orderNo != null && !orderNo.isEmpty() && payData != null && !payData.isEmpty();
    }
}
