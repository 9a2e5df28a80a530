/*
 * Takes a TaskRequest, an empty marker interface, and returns an untyped Future.
 */
package unnamed;

import java.util.concurrent.Future;

public interface TaskSubmitter
{
    Future submit(TaskRequest request);

    interface TaskRequest
    {
    }
}
