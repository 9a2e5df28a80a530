/*
 * Thread-safe registry mapping data classes to ResourceFactory handlers. register appends entries
 * in order, and findHandler returns the first handler whose registered type accepts the queried
 * class, or null.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class HandlerRegistry {
  /**
   * Insertion order matters because lookup stops at the first match; both methods synchronize on
   * this instance.
   */
  public final List<Registration<?>> entries = new ArrayList();

  public HandlerRegistry() {
  }

  public synchronized <Z> void register(@NonNull Class<Z> dataClass, @NonNull ResourceFactory<Z> factory) {
    this.entries.add(new Registration(dataClass, factory));
  }

  @Nullable
  public synchronized <Z> ResourceFactory<Z> findHandler(@NonNull Class<Z> dataClass) {
    int i = 0;

    // A handler registered for a supertype earlier wins over a more specific one registered later.
    for(int size = this.entries.size(); i < size; ++i) {
      HandlerRegistry.Registration<?> registration = (HandlerRegistry.Registration)this.entries.get(i);
      if (registration.matches(dataClass)) {
        // The cast is unchecked, relying on matches having confirmed type compatibility.
        return (ResourceFactory<Z>) registration.handler;
      }
    }

    return null;
  }

  private static final class Registration<T> {
    public final Class<T> type;
    public final ResourceFactory<T> handler;

    public Registration(@NonNull Class<T> type, @NonNull ResourceFactory<T> handler) {
      this.type = type;
      this.handler = handler;
    }

    public boolean matches(@NonNull Class<?> dataClass) {
      // True for the class itself or any subclass or implementation, e.g. a type of Object matches
      // String.
      return this.type.isAssignableFrom(dataClass);
    }
  }
}
