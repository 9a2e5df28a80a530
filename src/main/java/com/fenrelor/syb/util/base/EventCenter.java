/*
 * Keeps a static registry of handlers keyed by the IEventHandler sub-interfaces they implement,
 * and calls their methods by name through reflection. Registering walks the handler's class
 * hierarchy, files it under each such interface and caches that interface's public methods.
 * notifyClients then invokes the cached method on a copy of the registered list, by default on the
 * main thread.
 */
package com.fenrelor.syb.util.base;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.Logger2;

/**
 * 1. src -> handler  对应一个来源的处理器，可以removeSource(src)移除
 * 2. handlerClz -> handler 对应一个处理器类型的处理器列表
 * 3. handlerClz -> method 对应一个处理器类型的方法缓存
 */
public class EventCenter {

  public static final String TAG = "EventCenter";

  /**
   * Each list holds a given handler at most once, because addHandler checks contains before
   * adding.
   */
  public static Map<Class<? extends IEventHandler>, List<IEventHandler>> sHandlers = new HashMap<>();
  /**
   * Methods are keyed by name alone, so among overloads sharing a name only the last one put is
   * kept.
   */
  public static Map<Class<? extends IEventHandler>, Map<String, Method>> sHandlerMethods = new HashMap<>();
  /**
   * Keyed by the source's hashCode, so two sources with equal hash codes share one list.
   */
  public static Map<Integer, List<IEventHandler>> sHandlerSources = new HashMap<>();
  public static Handler sMTHandler = new Handler(Looper.getMainLooper());

  public static void addHandler(IEventHandler provider) {
    if (provider == null)
      return;

    addHandler(provider, provider.getClass());
  }

  /**
   * Recurses up the superclass chain until getSuperclass returns null. Only directly declared
   * interfaces are checked: a class implementing B, where B extends A extends IEventHandler, is
   * filed under B only.
   */
  public static void addHandler(IEventHandler provider, Class<?> clz) {
    if (clz == null)
      return;

    Class<?>[] interfaces = clz.getInterfaces();
    for (int i = 0; i < interfaces.length; i++) {
      if (IEventHandler.class.isAssignableFrom(interfaces[i])) {
        addHandler((Class<? extends IEventHandler>) interfaces[i], provider);
      }
    }

    addHandler(provider, clz.getSuperclass());
  }

  /**
   * src must be non-null because its hashCode is taken. A handler already recorded for this source
   * is skipped.
   */
  public static void addHandlerWithSource(Object src, IEventHandler handler) {
    if (handler == null)
      return;

    int hashcod = src.hashCode();
    List<IEventHandler> providers = sHandlerSources.get(hashcod);
    if (providers == null) {
      providers = new ArrayList<>();
      sHandlerSources.put(hashcod, providers);
    }

    if (providers.contains(handler))
      return;

    providers.add(handler);
    addHandler(handler, handler.getClass());
  }

  /**
   * The handler is dropped from every interface list, not only those it was registered under
   * through this source.
   */
  public static void removeSource(Object src) {
    int hashcod = src.hashCode();
    List<IEventHandler> providers = sHandlerSources.get(hashcod);
    sHandlerSources.remove(hashcod);
    
    if (providers != null) {
      for (IEventHandler handler : providers) {
        removeHandler(handler);
      }
    }
  }

  public static void addHandler(Class<? extends IEventHandler> handlerClz, IEventHandler handler) {
    if (handlerClz == null || handler == null)
      return;

    List<IEventHandler> handlers = sHandlers.get(handlerClz);
    if (handlers == null) {
      handlers = new ArrayList<>();
      sHandlers.put(handlerClz, handlers);
    }

    // Caching runs before the duplicate check, so any interface with a list also has a method map,
    // which notifyClients relies on.
    addHandlerMethodsIfNeeded(handlerClz);

    if (handlers.contains(handler))
      return;

    handlers.add(handler);
  }

  public static void addHandlerMethodsIfNeeded(Class<? extends IEventHandler> handlerClz) {
    Map<String, Method> methods = sHandlerMethods.get(handlerClz);
    if (methods != null)
      return;

    methods = new HashMap<>();

    Method[] handlerMethods = handlerClz.getMethods();
    for (Method method : handlerMethods) {
      methods.put(method.getName(), method);
    }

    sHandlerMethods.put(handlerClz, methods);
  }

  public static void removeHandler(IEventHandler handler) {
    if (handler == null)
      return;

    // Emptied lists stay in the map, so getHandlers then returns an empty list rather than null.
    for (List<IEventHandler> handlers : sHandlers.values()) {
      handlers.remove(handler);
    }
  }

  public static void removeHandler(Class<? extends IEventHandler> handlerClz, IEventHandler provider) {
    if (handlerClz == null || provider == null)
      return;

    List<IEventHandler> providers = sHandlers.get(handlerClz);
    if (providers == null) {
      return;
    }

    providers.remove(provider);
  }

  public static List<IEventHandler> getHandlers(Class<? extends IEventHandler> handlerClz) {
    if (handlerClz == null)
      return null;

    List<IEventHandler> orgHandlers = sHandlers.get(handlerClz);
    if (orgHandlers == null) {
      return orgHandlers;
    }
    // Dispatch iterates this copy, so handlers may register or unregister during a call without
    // disturbing the loop.
    List<IEventHandler> handlers = new ArrayList<>(orgHandlers);
    return handlers;
  }

  public static void notifyClients(final String owner, final Class<? extends IEventHandler> handlerClz, boolean runOnMainThread, final INotifyListener notifyListener, final String methodName, final Object... args) {
    if (handlerClz == null || methodName == null || methodName.length() == 0)
      return;

    if (runOnMainThread) {
      // Off the main thread the whole call is re-posted and this call returns at once, so the
      // listener's onSuccess also runs later on the main thread.
      if (Looper.myLooper() != Looper.getMainLooper()) {
        sMTHandler.post(new Runnable() {

          @Override
          public void run() {
            notifyClients(owner, handlerClz, true, notifyListener, methodName, args);
          }
        });
        return;
      }
    }

    List<IEventHandler> handlers = getHandlers(handlerClz);
    if (handlers == null)
      return;

    IEventHandler handler = null;

    try {
      Method method = sHandlerMethods.get(handlerClz).get(methodName);
      if (method == null) {
        Logger2.error(TAG, "cannot find client method " + methodName + " for args[" + args.length + "]: " + args.toString());
        return;
      }

      // Only the argument count is checked; a type mismatch surfaces as IllegalArgumentException
      // from invoke.
      if (method.getParameterTypes().length != args.length) {
        Logger2.error(TAG, "method " + methodName + " param number not matched: method(" + method.getParameterTypes().length + "), args(" + args.length + ")");
        return;
      }

      for (IEventHandler handle : handlers) {
        handler = handle;
        // Owner must equal the handler's exact runtime class name; a subclass instance does not
        // match its parent's name.
        if (owner == null || owner.equals(handler.getClass().getName())) {
          method.invoke(handler, args);
        }
      }

      if (notifyListener != null) {
        notifyListener.onSuccess();
      }
    } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
      Logger2.error(TAG, handler + " call " + methodName + " failed cause = , \ne = %s", e, e.getCause());
      // Handlers after the failing one are not called, and onSuccess is skipped.
      throw new EventException("Exception throw when notify clients\ncause = " + e.getCause(), e);
    }
  }

  public static void notifyClients(String owner, Class<? extends IEventHandler> handlerClz, final String methodName, final Object... args) {
    notifyClients(owner, handlerClz, true, null, methodName, args);
  }

  public static void notifyClients(Class<? extends IEventHandler> handlerClz, final String methodName, final Object... args) {
    notifyClients(null, handlerClz, true, null, methodName, args);
  }
}
