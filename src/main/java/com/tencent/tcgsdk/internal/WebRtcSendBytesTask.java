/*
 * Sends a byte array on the data channel named by label through the client's current peer
 * connection; without one, only the label is logged, not the bytes.
 */
package com.tencent.tcgsdk.internal;

import com.tencent.tcgsdk.TLog;

public final class WebRtcSendBytesTask implements Runnable {
   public final WebRtcClient owner;
   public final String label;
   public final byte[] bytes;

   public WebRtcSendBytesTask(WebRtcClient webRtcClient, String s, byte[] b) {
      this.owner = webRtcClient;
      this.label = s;
      this.bytes = b;
   }

   @Override
   public final void run() {
      PeerConnectionClient peerConnectionClient = this.owner.peerClient;
      if (peerConnectionClient == null) {
         TLog.i("[WebRtcClient]", "PeerConnection is null, cannot send data for label:" + this.label);
      } else {
         peerConnectionClient.sendBytes(this.bytes, this.label);
      }
   }
}
