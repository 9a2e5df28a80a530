/*
 * Future wrapper around a Task that supports cancellation only. cancel forwards to the task once,
 * always returns true and sets the flag that isCancelled reports; mayInterruptIfRunning is
 * ignored. Both get methods and isDone throw RuntimeException.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class TaskFuture implements Future {

  public Task task;

  public TaskFuture(Task runningTask) {
    task = runningTask;
  }

  @Override
  public boolean cancel(boolean mayInterruptIfRunning) {
    // The flag makes repeated calls return true without cancelling the task again.
    if (!cancelled) {
      task.cancel();
      cancelled = true;
    }
    return true;
  }

  @Override
  public Object get() throws InterruptedException, ExecutionException {
    return getResultNow();
  }

  public Result getResultNow() throws InterruptedException, ExecutionException {
	  throw new RuntimeException("NOT SUPPORT!");
  }

  public Result getResultWithTimeout() throws InterruptedException, ExecutionException, TimeoutException {
	  throw new RuntimeException("NOT SUPPORT!");
  }

  @Override
  public boolean isCancelled() {
	  return cancelled;
  }

  @Override
  public boolean isDone() {
	  throw new RuntimeException("NOT SUPPORT!");
  }

  public boolean cancelled = false;

  @Override
  public Object get(long timeout, TimeUnit unit)
	        throws InterruptedException, ExecutionException, TimeoutException {
	  return getResultWithTimeout();
  }
}
