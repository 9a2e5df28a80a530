// Stand-in for the WebRTC Java API (org.twebrtc, native library not served): plain local stand-in, no media flows.
package org.twebrtc;

import android.content.Context;

/** Camera2 capture needs the native library: reported as unsupported, so Camera1Enumerator is used. */
public class Camera2Enumerator implements CameraEnumerator {
    public Camera2Enumerator(Context context) { }

    public static boolean isSupported(Context context) { return false; }

    @Override public String[] getDeviceNames() { return new String[0]; }
    @Override public boolean isFrontFacing(String deviceName) { return false; }
    @Override public boolean isBackFacing(String deviceName) { return false; }

    @Override
    public CameraVideoCapturer createCapturer(String deviceName, CameraVideoCapturer.CameraEventsHandler eventsHandler) {
        return null;
    }
}
