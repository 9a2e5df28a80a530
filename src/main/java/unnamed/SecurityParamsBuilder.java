/*
 * Builds a map of five security parameters: the package name, the device ID, two fixed SDK
 * identifier strings and the appchannel value from the input params, which defaults to empty.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class SecurityParamsBuilder {
   public static synchronized Map<String, String> buildSecurityParams(Context context, Map<String, String> params) {
      String appChannel = CommonUtil.getString(params, "appchannel", "");
      Map<String, String> securityParams = new HashMap();
      securityParams.put("AA1", context.getPackageName());
      String AA2 = DeviceIdProvider.getInstance().getDeviceId(context);
      securityParams.put("AA2", AA2);
      securityParams.put("AA3", "APPSecuritySDK-ALIPAY");
      securityParams.put("AA4", "3.2.2-20180331");
      securityParams.put("AA6", appChannel);
      return securityParams;
   }
}
