package com.fenrelor.syb.model;

import unnamed.JsonFieldName;

public class H5GameInfo
{
    // "gameDownloadUrl":"游戏下载地址",
    @JsonFieldName("gameDownloadUrl")
    public String gameDownloadUrl;

    // "gameIcon":"游戏图标地址",
    @JsonFieldName("gameIcon")
    public String gameIcon;

    // "gameId":12,
    @JsonFieldName("gameId")
    public int gameId;

    // "gameName":"游戏名称",
    @JsonFieldName("gameName")
    public String gameName;

    // "gameVersion":"游戏版本"
    @JsonFieldName("gameVersion")
    public String gameVersion;

    public String getGameDownloadUrl()
    {
        return gameDownloadUrl;
    }

    public String getGameIcon()
    {
        return gameIcon;
    }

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
