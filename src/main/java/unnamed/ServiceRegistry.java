package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A lazily created singleton that builds an AppHost from a context. It asks the host for an
 * ErrorLogApi and an AlipayDeviceApi, both given an HttpResponseData holding the passed value.
 * parseResponse starts a DeviceDataTask on a new thread and waits for the static lastResult to
 * become non-null. validateJson asks the primary service for a JSON reply and reads its success
 * flag.
 */
public final class ServiceRegistry
  implements ResponseParser
{
  public static ServiceRegistry instance;
  public AlipayDeviceApi secondaryService = null;
  /**
   * Volatile so the polling thread in parseResponse sees the value written from the worker thread.
   */
  public static volatile DeviceDataResponse lastResult;
  private static final Object parseLock = new Object();
  public ServiceHost provider = null;
  public ErrorLogApi primaryService = null;

  public ServiceRegistry(Context context, String value)
  {
    HttpResponseData responseData = new HttpResponseData();
    responseData.setValue(value);
    this.provider = new AppHost(context);
    this.primaryService = this.provider.getService(ErrorLogApi.class, responseData);
    this.secondaryService = this.provider.getService(AlipayDeviceApi.class, responseData);
  }

  public static DeviceDataResponse setLastResult(DeviceDataResponse result)
  {
    ServiceRegistry.lastResult = result;
    return result;
  }

  /**
   * Only the first call's context and value are used; later calls return that instance and ignore
   * their arguments.
   */
  public static synchronized ServiceRegistry getInstance(Context context, String value)
  {
    if (instance == null) {
      instance = new ServiceRegistry(context, value);
    }
    return instance;
  }

  @Override
  public final DeviceDataResponse parseResponse(DeviceDataRequest request)
    throws InterruptedException
  {
    // The lock is static, so only one parse waits at a time across instances. Clearing lastResult
    // first keeps an earlier answer from being returned.
    synchronized (parseLock) {
    if (this.secondaryService != null)
    {
      ServiceRegistry.lastResult = null;
      new Thread(new DeviceDataTask(this, request)).start();
      // Polls until the worker publishes a result or the countdown runs out
      for (int i = 300000; (ServiceRegistry.lastResult == null) && (i >= 0); i -= 50) {
        Thread.sleep(50L);
      }
    }
    return ServiceRegistry.lastResult;
    }
  }

  @Override
  public final boolean validateJson(String json)
    throws JSONException
  {
    boolean valid = false;
    // An empty input is rejected before either service is touched.
    if (JsonUtils.isEmpty(json)) {
      return false;
    }
    ErrorLogApi primaryService = this.primaryService;
    if (primaryService != null)
    {
      String response = null;
      try
      {
        JsonUtils.prepare(json);
        response = primaryService.getMethodName();
      }
      catch (Throwable ignored)
      {
      }
      if (!JsonUtils.isEmpty(response)) {
        // A reply without a success key throws JSONException from get, and that exception leaves
        // the method.
        valid = (Boolean) new JSONObject(response).get("success");
      }
    }
    return valid;
  }

  public static AlipayDeviceApi getSecondaryService(ServiceRegistry registry)
  {
    return registry.secondaryService;
  }

  public static DeviceDataResponse getLastResult()
  {
    return ServiceRegistry.lastResult;
  }
}
