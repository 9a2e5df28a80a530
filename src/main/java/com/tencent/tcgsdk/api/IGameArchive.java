/*
 * Groups the listener for loading and saving remote game saves; the outer interface declares
 * nothing else.
 */
package com.tencent.tcgsdk.api;

/** Game saves kept on the remote side. */
public interface IGameArchive {
    interface IArchiveListener {
        /**
         * Both callbacks get a result code, the save's identity and location, its checksum, size
         * and time.
         */
        void onLoadGameArchive(int code, String userId, String gameId, String name, String url, String md5, String msg, long size, long time);

        void onSaveGameArchive(int code, String userId, String gameId, String name, String url, String md5, String msg, long size, long time);
    }
}
