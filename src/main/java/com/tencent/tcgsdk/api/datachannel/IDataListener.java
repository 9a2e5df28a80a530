/*
 * Receives incoming buffers for a port registered through IDataChannel.listen.
 */
package com.tencent.tcgsdk.api.datachannel;

import org.twebrtc.DataChannel;

public interface IDataListener {
    void onMessage(DataChannel.Buffer buffer);
}
