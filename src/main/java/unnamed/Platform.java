/*
 * Picks a platform variant once, when the class initializes. The variant supplies the default
 * callback executor, the call adapter factory and default-method handling. findPlatform returns
 * AndroidPlatform when android.os.Build loads and reports a nonzero SDK_INT. It returns
 * Java8Platform when java.util.Optional exists, and the base Platform otherwise. The base class
 * has no callback executor and cannot invoke default methods.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.concurrent.Executor;

public class Platform {
  public static final Platform PLATFORM = findPlatform();

  public static Platform getInstance() {
    return PLATFORM;
  }

  public CallAdapterFactory.Factory createCallAdapter(Executor callbackExecutor) {
    // A null executor gets the shared DefaultCallAdapterFactory; any other executor gets its own
    // ExecutorCallAdapterFactory.
    if (callbackExecutor != null) {
      return new ExecutorCallAdapterFactory(callbackExecutor);
    }
    return DefaultCallAdapterFactory.INSTANCE;
  }

  public Object invokeDefault(Method m, Class<?> declaringClass, Object o, Object... args)
      throws Throwable {
    throw new UnsupportedOperationException();
  }

  public Executor defaultCallbackExecutor() {
    return null;
  }

  static class Java8Platform extends Platform {

    public Java8Platform() {
    }

    @Override
    public boolean isDefaultMethod(Method m) {
      return m.isDefault();
    }

    @Override
    public Object invokeDefault(Method m, Class<?> declaringClass, Object o, Object... args)
        throws Throwable {
      // the private Lookup constructor gives the access needed to call the default method
      Constructor<MethodHandles.Lookup> constructor =
              MethodHandles.Lookup.class.getDeclaredConstructor(Class.class,int.class);
      constructor.setAccessible(true);
      // unreflectSpecial calls the interface's own default body on o, skipping any override o has.
      return constructor.newInstance(declaringClass,-1)
                .unreflectSpecial(m,declaringClass).bindTo(o).invokeWithArguments(args);
    }
  }

  public boolean isDefaultMethod(Method m) {
    return false;
  }

  public static Platform findPlatform() {
    try {
      Class.forName("android.os.Build");
      // If Build is present but SDK_INT is 0, control falls through to the Java 8 check.
      if (Build.VERSION.SDK_INT != 0) {
        return new AndroidPlatform();
      }
    } catch (ClassNotFoundException ignored) {
    }
    try {
      Class.forName("java.util.Optional");
      return new Java8Platform();
    } catch (ClassNotFoundException ignored) {
    }
    return new Platform();
  }

  static class AndroidPlatform extends Platform {
    public AndroidPlatform() {
    }

    @Override
    public Executor defaultCallbackExecutor() {
      return new MainThreadExecutor();
    }

    @Override
    public CallAdapterFactory.Factory createCallAdapter(Executor callbackExecutor) {
      // Android callers must pass an executor, such as the one from defaultCallbackExecutor. A
      // null executor fails with AssertionError instead of falling back to the default factory.
      if (callbackExecutor == null) throw new AssertionError();
      return new ExecutorCallAdapterFactory(callbackExecutor);
    }

    static class MainThreadExecutor implements Executor {
      public final Handler handler = new Handler(Looper.getMainLooper());

      public MainThreadExecutor() {
      }

      @Override
      public void execute(Runnable r) {
        // Each runnable is posted to the main looper, so callbacks run on the UI thread.
        handler.post(r);
      }
    }
  }
}
