package com.fenrelor.syb.model;

import unnamed.JsonFieldName;

/**
 * Primary and backup download URLs for a package, with its md5.
 */
public class DownloadUrlInfo {
    //游戏的md5码
    @JsonFieldName("gamePackageMd5")
    public String md5;
    @JsonFieldName("gameDownloadUrl")
    public String gameDownloadUrl;
    @JsonFieldName("gameBackupDownloadUrl")
    public String gameBackupDownloadUrl;
}
