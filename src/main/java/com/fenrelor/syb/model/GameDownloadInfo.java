/*
 * Mutable per-game download record: a plain-int state, progress, display strings for speed, sizes
 * and remaining time, local file and package data, and UI flags. A new record starts in
 * STATE_IN_PROGRESS (0), and the string fields that have initializers start as empty strings
 * rather than null.
 */
package com.fenrelor.syb.model;

/**
 * States are plain ints, not an enum.
 */
public class GameDownloadInfo {

    /**
     * 下载成功
     */
    public static final int STATE_DOWNLOADED = 1;
    /**
     * 进行中
     */
    public static final int STATE_IN_PROGRESS = 0;
    /**
     * 已暂停
     */
    public static final int STATE_DOWNLOAD_INTERRUPT = 2;
    /**
     * 等待下载中
     */
    public static final int STATE_WAIT_DOWNLOAD = 3;
    /**
     * 打开
     */
    public static final int STATE_OPEN = 4;
    public static final int STATE_YUN = 5;

    public int gameId;
    public GameInfo gameInfo;
    /**
     * 下载链接
     */
    public String downloadUrl = "";
    /**
     * 下载状态
     */
    public int state = STATE_IN_PROGRESS;
    /**
     * Stored as a float but shown as an int by GameDownloadInfoProvider, so 42.9 displays as 42.
     */
    public float progress;
    public String downloadSpeed;
    public String remainTime;
    public String totalSize;
    public String currentSize;
    public String downloadedPercentTotalSize;
    public String localFilePath = "";
    public String pkgName = "";
    public String fileName = "";
    public String gameName = "";
    public String gameIcon = "";
    public String oldPkgName = "";
    public String fileMd5 = "";


    public String notifyContentMsg;

    public boolean alreadyInstall = false;
    public boolean isShow = false;
    public int showData = 0;
    public boolean delete = false;
    public boolean lastDownloadFailed = false;
    public boolean reTryBackUpUrl = false;


}
