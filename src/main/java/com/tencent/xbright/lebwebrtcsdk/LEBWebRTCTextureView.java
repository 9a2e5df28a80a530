/*
 * A video renderer view that doubles as an RtcPlayer, routing stop, volume and remote SDP calls to
 * a session while its started flag is set. release stops first, then shuts the executor down under
 * the object lock, then releases the renderer.
 */
package com.tencent.xbright.lebwebrtcsdk;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

import org.twebrtc.EglRenderer;
import org.twebrtc.TextureViewRenderer;

import unnamed.RtcPlayer;
import unnamed.SdpSession;
import unnamed.VolumeController;

public class LEBWebRTCTextureView extends TextureViewRenderer implements RtcPlayer {
  public long startTime;
  public long lastTime;
  public boolean enabled;
  public AtomicBoolean started;
  public SdpSession sdpSession;
  public VolumeController volumeController;
  public ScheduledExecutorService executor;

  public LEBWebRTCTextureView(Context context) {
    super(context);
    this.startTime = 0L;
    this.lastTime = 0L;
    this.enabled = false;
    this.started = new AtomicBoolean(false);
  }

  public LEBWebRTCTextureView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.startTime = 0L;
    this.lastTime = 0L;
    this.enabled = false;
    this.started = new AtomicBoolean(false);
  }

  public void stop() {
    // Only the caller that flips the flag from true to false does the teardown, so repeated or
    // concurrent stops clear the image and stop the session once.
    if (this.started.compareAndSet(true, false)) {
      Log.d("LEBWebRTCTextureView", "stop LEBWebRTCView");
      this.clearImage();
      if (this.sdpSession != null) {
        this.sdpSession.stop();
      }
    }

  }

  @Override
  public void release() {
    Log.d("LEBWebRTCTextureView", "releae LEBWebRTCView");
    if (this.started.get()) {
      this.stop();
    }

    // The lock keeps the null check and the clearing together, so a second release sees null and
    // skips the shutdown.
    synchronized(this) {
      if (this.executor != null) {
        this.executor.shutdownNow();
        this.executor = null;
      }
    }

    super.release();
  }

  public void setVolume(double volume) {
    Log.d("LEBWebRTCTextureView", "setVolume: " + volume);
    // Before a start, the volume goes to volumeController instead of the session.
    if (this.started.get()) {
      this.sdpSession.setVolume(volume);
    } else {
      this.volumeController.setVolume(volume);
    }

  }

  public void setRemoteSDP(String sdp) {
    // An SDP arriving before a start is dropped without a log line.
    if (this.started.get()) {
      Log.d("LEBWebRTCTextureView", "setRemoteSdp: " + sdp);
      this.sdpSession.setRemoteSdp(sdp);
    }

  }

  /**
   * Maps 0, 1 and 2 to fit, fill and crop; any other value is logged and the current scale type
   * stays.
   */
  public void setScaleType(int value) {
    switch(value) {
    case 0:
      this.setScaleType(EglRenderer.ScaleType.SCALE_FIT);
      break;
    case 1:
      this.setScaleType(EglRenderer.ScaleType.SCALE_FILL);
      break;
    case 2:
      this.setScaleType(EglRenderer.ScaleType.SCALE_CROP);
      break;
    default:
      Log.e("LEBWebRTCTextureView", "invalid scale type " + value + ", ignore");
    }

  }
}
