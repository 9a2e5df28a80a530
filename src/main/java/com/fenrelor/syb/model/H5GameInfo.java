/*
 * Holds one H5 game entry as Gson reads it from JSON. Each public field is bound to the JSON key
 * in its @SerializedName annotation, and plain getters and setters expose the same fields.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

/**
 * There is no explicit constructor, so Gson creates instances through the implicit no-argument
 * one.
 */
public class H5GameInfo
{
    // "gameDownloadUrl":"游戏下载地址",
    @SerializedName("gameDownloadUrl")
    public String gameDownloadUrl;

    // "gameIcon":"游戏图标地址",
    @SerializedName("gameIcon")
    public String gameIcon;

    // "gameId":12,
    @SerializedName("gameId")
    public int gameId;

    // "gameName":"游戏名称",
    @SerializedName("gameName")
    public String gameName;

    // "gameVersion":"游戏版本"
    @SerializedName("gameVersion")
    public String gameVersion;

    public String getGameDownloadUrl()
    {
        return gameDownloadUrl;
    }

    public String getGameIcon()
    {
        return gameIcon;
    }

    /**
     * gameId is a primitive int, so it stays 0 when the JSON omits the key, while the String
     * fields stay null.
     */
    public int getGameId()
    {
        return gameId;
    }

    public String getGameName()
    {
        return gameName;
    }

    public String getGameVersion()
    {
        return gameVersion;
    }

    public void setGameDownloadUrl(String gameDownloadUrl)
    {
        this.gameDownloadUrl = gameDownloadUrl;
    }

    public void setGameIcon(String gameIcon)
    {
        this.gameIcon = gameIcon;
    }

    public void setGameId(int gameId)
    {
        this.gameId = gameId;
    }

    public void setGameName(String gameName)
    {
        this.gameName = gameName;
    }

    public void setGameVersion(String gameVersion)
    {
        this.gameVersion = gameVersion;
    }
}
