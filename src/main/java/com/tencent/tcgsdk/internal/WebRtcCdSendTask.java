/*
 * Sends one text message on the cd data channel of whatever peer connection the client holds when
 * the task runs; without one, the message is only logged.
 */
package com.tencent.tcgsdk.internal;

import com.tencent.tcgsdk.TLog;

public final class WebRtcCdSendTask implements Runnable {
   public final WebRtcClient owner;
   public final String data;

   public WebRtcCdSendTask(WebRtcClient webRtcClient, String s) {
      this.owner = webRtcClient;
      this.data = s;
   }

   @Override
   public final void run() {
      PeerConnectionClient peerConnectionClient = this.owner.peerClient;
      if (peerConnectionClient == null) {
         TLog.i("[WebRtcClient]", "PeerConnection is null, cannot cdDataSend:" + this.data);
      } else {
         peerConnectionClient.sendText("cd", this.data);
      }
   }
}
