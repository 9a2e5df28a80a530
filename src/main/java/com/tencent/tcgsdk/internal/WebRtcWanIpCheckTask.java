/*
 * Performs one HTTP GET against the endpoint from ServerProvider.get().getWanIp(). The reply text
 * is parsed in the result callback and stored in the client's wanIp, while timeouts and error
 * codes are only logged.
 */
package com.tencent.tcgsdk.internal;

import com.tencent.tcgsdk.ServerProvider;
import com.tencent.tcgsdk.TLog;
import com.tencent.tcgsdk.util.HttpRequest;

import org.json.JSONObject;

/**
 * Fetches the WAN IP and passes it to the observer through onWanIpChecked.
 */
public final class WebRtcWanIpCheckTask implements Runnable {
   public final WebRtcClient owner;

   public WebRtcWanIpCheckTask(WebRtcClient webRtcClient) {
      this.owner = webRtcClient;
   }

   @Override
   public final void run() {
      HttpRequest.JsonGet(ServerProvider.get().getWanIp(), null, new HttpRequest.IStringObserver() {
         public final void onResult(String result) {
            // Keeps the text from the first { to the first }, so a reply wrapped in other text
            // still parses; a reply without braces makes substring throw before the try block.
            String json = result.substring(result.indexOf("{"), result.indexOf("}") + 1);

            try {
               JSONObject obj = new JSONObject(json);
               String wanip = obj.getString("cip");
               // An empty cip changes nothing; a missing cip makes getString throw, and the
               // exception is caught and logged.
               if (wanip.length() > 0) {
                  owner.wanIp = wanip;
                  if (owner.observer != null) {
                     owner.observer.onWanIpChecked(owner.wanIp);
                  }
               }
            } catch (Exception e) {
               TLog.w("[WebRtcClient]", "To parse result of check ip is failed: " + e.getMessage());
            }

         }

         public final void onTimeout() {
            TLog.e("[WebRtcClient]", "CheckWanIP timeout.");
         }

         public final void onError(int errorCode) {
            TLog.e("[WebRtcClient]", "CheckWanIP error:" + errorCode);
         }
      });
   }
}
