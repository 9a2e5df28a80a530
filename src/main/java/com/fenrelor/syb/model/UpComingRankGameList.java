package com.fenrelor.syb.model;

import java.util.List;

import unnamed.UpComingGameItem;

/**
 * Wraps a list of ranked-game entries as an UpComingGameItem, so the list can go wherever that
 * type is expected.
 */
public class UpComingRankGameList extends UpComingGameItem{

    public List<UpComingRankGameInfo> rankGameList;

    public void setRankGameList(List<UpComingRankGameInfo> rankGameList) {
        this.rankGameList = rankGameList;
    }

    public List<UpComingRankGameInfo> getRankGameList() {
        return rankGameList;
    }
}
