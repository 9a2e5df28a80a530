/*
 * Runnable that, when run, passes the parameter map captured at construction to the payment
 * service's order-from-app call.
 */
package unnamed;

import java.util.Map;

public class OrderSubmitTask implements Runnable {
    public final JsBridge owner;
    public final Map params;

    @Override
    public void run() {
        ServiceLocator.get(PaymentService.class).getOrderFromApp(params);
    }

    public OrderSubmitTask(JsBridge world, Map map) {
        this.owner = world;
        this.params = map;
    }
}
