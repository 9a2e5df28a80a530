package com.fenrelor.syb.model;

import java.util.List;

/**
 * H5 game list. Unlike the other models, gameList has no @SerializedName key.
 */
public class H5DownloadGameInfo {

    public List<GameInfo> gameList;

    /**
     * The accessor names say H5GameList, but they read and write gameList.
     */
    public List<GameInfo> getH5GameList() {
        return gameList;
    }

    public void setH5GameList(List h5GameList) {
        this.gameList = h5GameList;
    }
}
