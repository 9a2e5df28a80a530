/*
 * Adapts a byte array to the socket library's ISendable; parse returns that same array for
 * writing.
 */
package com.zalrezo.ddysdk.device.record;

import com.xuhao.didi.core.iocore.interfaces.ISendable;

public class ByteArraySendable implements ISendable {

    public byte[] data;

    public ByteArraySendable(byte[] data) {
        this.data = data;
    }

    @Override
    public byte[] parse() {
        return data;
    }
}
