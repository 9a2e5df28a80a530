/*
 * When run, stops whatever player CurrentVideoHolder currently holds, and does nothing if none is
 * held.
 */
package unnamed;

public class ServiceStopRunnable2 implements Runnable
{
    public ServiceStopRunnable2(IjkPlayerAdapter owner) {
        this.owner = owner;
    }
    public final IjkPlayerAdapter owner;

    @Override
    public void run() {
        if (CurrentVideoHolder.getCurrent() != null) {
            CurrentVideoHolder.getCurrent().stop();
        }
    }
}
