/*
 * Top-level Gson target holding a comment detail under detail and the related game under gameInfo.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

public class CommentDetailReplyInfo {
	@SerializedName(value = "detail")
	public CommentDetailContentInfo detailContentInfo;
	@SerializedName(value = "gameInfo")
	public GameInfo gameInfo;
	public CommentDetailContentInfo getDetailContentInfo() {
		return detailContentInfo;
	}
	public GameInfo getGameInfo() {
		return gameInfo;
	}

}
