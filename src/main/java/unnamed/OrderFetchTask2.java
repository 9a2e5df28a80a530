/*
 * A task that, when run, looks up the payment service and passes it the stored parameter map to
 * fetch an order. The lookup happens at run time, not at construction.
 */
package unnamed;

import java.util.Map;

public class OrderFetchTask2 implements Runnable {
    public final JsBridge api;
    public final Map params;

    @Override
    public void run() {
        ServiceLocator.get(PaymentService.class).getOrderFromApp(this.params);
    }

    public OrderFetchTask2(JsBridge api, Map params) {
        this.api = api;
        this.params = params;
    }

}
