/*
 * Callback contract for a connection: it receives business packets, the response code with its
 * headers, and data chunks with their size figures and buffer.
 */
package unnamed;

import anet.channel.bytes.ByteArray;

import java.util.List;
import java.util.Map;

public interface ConnectionListener {
    void onPacketReceived(BizPacket bizPacket);

    /**
     * received response code and headers
     */
    void onResponseCode(int code, Map<String, List<String>> headers);

    /**
     * received data
     */
    void onDataReceived(int dataSize, int totalSize, ByteArray buffer);
}
