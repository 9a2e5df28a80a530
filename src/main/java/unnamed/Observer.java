/*
 * Callbacks for a stream consumer: its subscription handle, each value, an error and completion.
 */
package unnamed;

public abstract interface Observer<T>
{
  public abstract void onComplete();

  public abstract void onError(Throwable error);

  public abstract void onNext(T value);

  public abstract void onSubscribe(SubscriptionHandle handle);
}
