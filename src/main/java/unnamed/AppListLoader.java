/*
 * Asks the located DeviceInfoApi for information on all non-system programs, then tells the queue
 * callback that this step is complete.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AppListLoader implements ResultRegistrar {
    @Override
    public void setCallback(ResultRegistrar.Callback queue) {
        Intrinsics.checkParameterIsNotNull(queue, "queue");
        ServiceLocator.get(DeviceInfoApi.class).getAllNonsystemProgramInfo();
        queue.onComplete();
    }
}
