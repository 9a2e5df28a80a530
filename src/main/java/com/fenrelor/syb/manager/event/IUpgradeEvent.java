/*
 * Event-handler interface for an upgrade download: start, progress with total and completed sizes
 * and file name, a failure reason, and success.
 */
package com.fenrelor.syb.manager.event;

import com.fenrelor.syb.util.base.IEventHandler;

/**
 * 升级下载事件
 */

public interface IUpgradeEvent extends IEventHandler {

    /**
     * 下载进度回调
     */
    void onUpgradeProgress(long totalSize,long madedSize, String fileName);

    void onUpgradeDownloadFailed(String failedReason);

    void onStart();

    void onSucc();
}
