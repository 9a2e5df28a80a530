/*
 * Runs one PaymentService.orderThroughClient call with the stored order info, the fixed arguments
 * 1 and false, and a null final argument.
 */
package unnamed;

public class OrderThroughClientTask2
  implements Runnable
{
  public final JsBridge bridge;
  public final String orderInfo;

  public OrderThroughClientTask2(JsBridge bridge, String orderInfo)
  {
    this.bridge = bridge;
    this.orderInfo = orderInfo;
  }
  
  @Override
  public void run()
  {
    ServiceLocator.get(PaymentService.class).orderThroughClient(1, this.orderInfo, false, null);
  }
}
