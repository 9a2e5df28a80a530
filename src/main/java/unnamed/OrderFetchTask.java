/*
 * Runnable that, when run, passes the stored order parameter map to
 * PaymentService.getOrderFromApp.
 */
package unnamed;

import java.util.Map;

public class OrderFetchTask implements Runnable {

    public final JsBridge service;
    public final Map orderParams;

    public OrderFetchTask(JsBridge service, Map params) {
        this.service = service;
        this.orderParams = params;
    }

    @Override
    public void run() {
        ServiceLocator.get(PaymentService.class).getOrderFromApp(orderParams);
    }
}
