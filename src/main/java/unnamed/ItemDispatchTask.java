/*
 * Wraps one call of manager.track with the held target as a Runnable, so the tracking happens
 * whenever the task is run.
 */
package unnamed;

public class ItemDispatchTask
  implements Runnable
{
  public final LifecycleRequestManager manager;
  public final Target3 target;

  public ItemDispatchTask(LifecycleRequestManager manager, Target3 target)
  {
    this.manager = manager;
    this.target = target;
  }
  
  @Override
  public void run()
  {
    this.manager.track(this.target);
  }
}
