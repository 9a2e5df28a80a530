/*
 * Marker interface that extends ExecutorService without adding methods.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public interface ManagedExecutorService extends ExecutorService {
}
