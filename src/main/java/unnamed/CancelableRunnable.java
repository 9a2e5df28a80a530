/*
 * Joins anet's Cancelable with Runnable so one object can be both run and cancelled.
 */
package unnamed;

import anet.channel.request.Cancelable;

public interface CancelableRunnable extends Cancelable, Runnable {
}
