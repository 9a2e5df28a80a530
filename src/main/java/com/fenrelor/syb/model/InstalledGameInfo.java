/*
 * Holds a list of GameDownloadInfo. The setter takes a raw List, so element types are not checked
 * when the list is assigned.
 */
package com.fenrelor.syb.model;

import java.util.List;

public class InstalledGameInfo {
    public List<GameDownloadInfo> gameList;

    public List<GameDownloadInfo> getGameList() {
        return gameList;
    }

    public void setGameList(List gameList) {
        this.gameList = gameList;
    }
}
