package com.tencent.tcgsdk.internal;

import org.twebrtc.DataChannel;

/**
 * Handles the text arriving on each data channel ("hb", "km", "ack", "cd", "sv") and binary data on
 * any other label. Each method returns true when it consumed the message.
 */
public interface MessageHandler {
    boolean onHbMessage(String data);

    boolean onKmMessage(String data);

    boolean onAckMessage(String data);

    boolean onCdMessage(String data);

    boolean onSvMessage(String data);

    boolean onBinaryMessage(String label, DataChannel.Buffer buffer);
}
