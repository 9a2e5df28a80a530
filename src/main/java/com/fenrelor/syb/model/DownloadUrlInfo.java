/*
 * Maps a game package's MD5 and its main and backup download URLs from their JSON keys onto public
 * fields.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

public class DownloadUrlInfo {
    //游戏的md5码
    @SerializedName("gamePackageMd5")
    public String md5;
    @SerializedName("gameDownloadUrl")
    public String gameDownloadUrl;
    @SerializedName("gameBackupDownloadUrl")
    public String gameBackupDownloadUrl;
}
