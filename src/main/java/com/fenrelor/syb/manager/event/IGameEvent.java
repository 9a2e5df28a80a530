/*
 * Groups the game event handler interfaces; the download callbacks name the game by its int id, so
 * a handler matches them against its own games.
 */
package com.fenrelor.syb.manager.event;

import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.util.base.IEventHandler;

/**
 * 游戏事件
 */
public interface IGameEvent extends IEventHandler {

    /**
     * 游戏下载事件 (EventCenter.notifyClients(IGameDownloadEvent.class, "onGameDownload...", ...))
     */
    interface IGameDownloadEvent extends IEventHandler {

        void onGameDownloadFailure(int gameId, int errorCode, int statusCode, String message);

        void onGameDownloadPause(int gameId);

        void onGameDownloadProgress(int gameId, float progress, String downloadSpeed, String progressDesc);

        /**
         * Restart alone carries the whole GameDownloadInfo rather than a game id.
         */
        void onGameDownloadRestart(GameDownloadInfo downloadInfo);

        void onGameDownloadStateChange(int gameId);

        void onGameDownloadSuccess(int gameId);
    }
}
