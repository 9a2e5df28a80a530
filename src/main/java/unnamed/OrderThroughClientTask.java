/*
 * When run, passes orderId to PaymentService.orderThroughClient with the fixed arguments 0, false
 * and null. The thread this runs on is up to whoever executes it.
 */
package unnamed;

public class OrderThroughClientTask implements Runnable{

    public final String orderId;
    public final JsBridge owner;

    public OrderThroughClientTask(JsBridge owner, String orderId) {
        this.owner = owner;
        this.orderId = orderId;
    }

    @Override
    public void run() {
        ServiceLocator.get(PaymentService.class).orderThroughClient(0, this.orderId, false, null);
    }
}
