package com.fenrelor.syb.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Cloud games recommended for one cloud game, with that game's cloud id and key layout; type says where the list is shown (1 detail page,
 * 2 queue page, 3 exit of the play screen).
 */
public class TCGGameRecommandList {

    @Expose
    @SerializedName(value = "type")
    public int type;
    @Expose
    @SerializedName(value = "tcg_gameId")
    public String tcg_gameId;
    /** Key layout of the cloud game's on-screen buttons (JSON), handed to the play screen. */
    @Expose
    @SerializedName(value = "keyBoardJson")
    public String keyBoardJson;
    /** Page shared for this cloud game. */
    @Expose
    @SerializedName(value = "share_url")
    public String share_url;
    @Expose
    @SerializedName(value = "gameList")
    public List<TcgGameInfo> gameList = new ArrayList<>();

    public int getType() {
        return type;
    }

    public String getTcgGameId() {
        return tcg_gameId;
    }

    public List<TcgGameInfo> getGameList() {
        return gameList == null ? new ArrayList<TcgGameInfo>() : gameList;
    }
}
