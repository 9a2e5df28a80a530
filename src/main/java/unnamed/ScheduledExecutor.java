/*
 * Interface adding nothing beyond ScheduledExecutorService; implementations satisfy both types.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public interface ScheduledExecutor extends ScheduledExecutorService {
}
