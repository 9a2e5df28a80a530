/*
 * Sets the volume of the local outgoing audio track, skipping the call after stop or once the peer
 * connection client is marked closed.
 */
package com.tencent.tcgsdk.internal;

import com.tencent.tcgsdk.TLog;

import org.twebrtc.AudioTrack;

public final class WebRtcMicVolumeTask implements Runnable {
   public final WebRtcClient owner;
   public final float volume;

   public WebRtcMicVolumeTask(WebRtcClient webRtcClient, float f) {
      this.owner = webRtcClient;
      this.volume = f;
   }

   @Override
   public final void run() {
      if (this.owner.stopped) {
         TLog.e("[WebRtcClient]", "set MicVolume failed, WebRtcClient already stopped.");
      } else {
         PeerConnectionClient peerConnectionClient = this.owner.peerClient;
         float volume = this.volume;
         if (peerConnectionClient.closed.get()) {
            TLog.w("[PeerConnectionClient]", "setMicVolume failed(closed).");
         } else {
            AudioTrack audioTrack = peerConnectionClient.audioTrack;
            // The track exists only when createPeerConnection built one with audio enabled and
            // closePeerConnection has not cleared it.
            if (audioTrack != null) {
               audioTrack.setVolume(volume);
            }

         }
      }
   }
}
