/*
 * Parses each km data-channel message as JSON into a KmDesktop and passes its left, top, width,
 * height and orientation to the DesktopListener. Heartbeat, binary, cd, sv and ack messages are
 * ignored. Every handler, including the km one, returns false.
 */
package com.tencent.tcgsdk.internal;

import com.tencent.tcgsdk.TLog;
import com.tencent.tcgsdk.bean.KmDesktop;

import org.twebrtc.DataChannel;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public final class KmMessageHandler implements MessageHandler {
    /**
     * May be null; the km handler then parses the message but reports nothing.
     */
    public DesktopListener listener;

    public interface DesktopListener {
        void onDesktop(int left, int top, int width, int height, int orientation);
    }

    public KmMessageHandler(DesktopListener desktopListener) {
        this.listener = desktopListener;
    }

    @Override
    public final boolean onHbMessage(String data) {
        return false;
    }

    @Override
    public final boolean onKmMessage(String data) {
        try {
            TLog.v("MobileDataHandler", "onKmMessage:" + data);
            KmDesktop desktop = new Gson().fromJson(data, KmDesktop.class);
            if (this.listener != null) {
                this.listener.onDesktop(desktop.left, desktop.top, desktop.width, desktop.height, desktop.orientation);
            }
        } catch (JsonParseException e) {
            // Malformed JSON is only logged, so the listener gets no desktop update for that
            // message.
            TLog.i("MobileDataHandler", "parse km message:" + data + " failure, " + e);
        }
        return false;
    }

    @Override
    public final boolean onBinaryMessage(String label, DataChannel.Buffer data) {
        return false;
    }

    @Override
    public final boolean onCdMessage(String data) {
        return false;
    }

    @Override
    public final boolean onSvMessage(String data) {
        return false;
    }

    @Override
    public final boolean onAckMessage(String data) {
        return false;
    }
}
