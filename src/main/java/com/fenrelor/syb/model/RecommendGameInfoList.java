/*
 * Holds the promoted games read from "promoteGameList", plus a flag for the download button.
 */
package com.fenrelor.syb.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RecommendGameInfoList {

    @SerializedName("promoteGameList")
    public List<RecommendGameInfo> recommendGameInfoList;

    /**
     * 是否显示下载按钮
     */
    public boolean showDownloadBtn;

    /**
     * showDownloadBtn has no SerializedName, so Gson matches it under its own field name and
     * leaves it false when absent; callers may also set it directly.
     */
    public List<RecommendGameInfo> getRecommendGameInfoList() {
        return recommendGameInfoList;
    }

    public boolean isShowDownloadBtn() {
        return showDownloadBtn;
    }

    public void setRecommendGameInfoList(List<RecommendGameInfo> recommendGameInfoList) {
        this.recommendGameInfoList = recommendGameInfoList;
    }

    public void setShowDownloadBtn(boolean showDownloadBtn) {
        this.showDownloadBtn = showDownloadBtn;
    }
}
