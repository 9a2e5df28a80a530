/*
 * Stops the client once; a second run only logs. It clears connected and sets stopped before
 * teardown, so queued ticks and calls find the client stopped, then closes the peer connection,
 * shuts down the scheduler and releases the EGL base.
 */
package com.tencent.tcgsdk.internal;

import com.tencent.tcgsdk.TLog;

public final class WebRtcStopTask implements Runnable {
   public final WebRtcClient owner;

   public WebRtcStopTask(WebRtcClient webRtcClient) {
      this.owner = webRtcClient;
   }

   @Override
   public final void run() {
      if (this.owner.stopped) {
         TLog.d("[WebRtcClient]", "Not innerStop, WebRtcClient stopped.");
      } else {
         TLog.i("[WebRtcClient]", "do stop WebRtcClient2.");
         this.owner.connected = false;
         this.owner.stopped = true;
         this.owner.closePeerConnection();
         // shutdownNow also drops the pending stats ticks and the answer timeout.
         this.owner.scheduler.shutdownNow();
         this.owner.scheduler = null;
         synchronized (this) {
            if (this.owner.eglBase != null) {
               TLog.i("[WebRtcClient]", "release EglBase " + this.owner.eglBase);
               this.owner.eglBase.release();
               this.owner.eglBase = null;
            }

         }
      }
   }
}
