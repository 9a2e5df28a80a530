/*
 * Replaces the peer connection with a new one unless the client is stopped.
 */
package com.tencent.tcgsdk.internal;

import com.tencent.tcgsdk.TLog;

public final class WebRtcReconnectTask implements Runnable {
   public final WebRtcClient owner;

   public WebRtcReconnectTask(WebRtcClient webRtcClient) {
      this.owner = webRtcClient;
   }

   @Override
   public final void run() {
      if (this.owner.stopped) {
         TLog.e("[WebRtcClient]", "WebRtcClient already stopped.");
      } else {
         this.owner.closePeerConnection();
         // Set between the two calls because closePeerConnection resets it to false; the new offer
         // callbacks then report a reconnect.
         this.owner.reconnecting = true;
         this.owner.createPeerConnection();
      }

   }
}
