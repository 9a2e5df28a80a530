/*
 * Creates the peer connection and requests the offer unless the client has already been stopped.
 */
package com.tencent.tcgsdk.internal;

import com.tencent.tcgsdk.TLog;

public final class WebRtcStartTask implements Runnable {
   public final WebRtcClient owner;

   public WebRtcStartTask(WebRtcClient webRtcClient) {
      this.owner = webRtcClient;
   }

   @Override
   public final void run() {
      if (this.owner.stopped) {
         TLog.d("[WebRtcClient]", "Not started, WebRtcClient stopped.");
      } else {
         this.owner.createPeerConnection();
      }

   }
}
