package unnamed;

/**
 * Base of the smaller managers (coupon, payment, upgrade, network, H5 games); all shared behaviour is in
 * ManagerContainer.
 */
public abstract class BaseManager extends ManagerContainer {
}
