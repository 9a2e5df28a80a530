// Stand-in for the game SDK's CoreUtil (com.yiyou.gamesdk, native cipher, library not served):
// keeps the key it is given; the native cipher cannot run here, so encryptRsa returns a copy of the input.
package com.yiyou.gamesdk.util;

public class CoreUtil {
    private static final CoreUtil INSTANCE = new CoreUtil();
    private byte[] key;

    public static CoreUtil getInstance() {
        return INSTANCE;
    }

    public void setKey(byte[] key) {
        this.key = key == null ? null : key.clone();
    }

    public byte[] encryptRsa(byte[] data) {
        return data == null ? null : data.clone();
    }
}
