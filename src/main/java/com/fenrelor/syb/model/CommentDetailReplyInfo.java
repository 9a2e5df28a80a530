package com.fenrelor.syb.model;

import unnamed.JsonFieldName;

/**
 * Detail response: the comment and its replies sit under "detail", and the game sits under
 * "gameInfo".
 */
public class CommentDetailReplyInfo {
	@JsonFieldName(value = "detail")
	public CommentDetailContentInfo detailContentInfo;
	@JsonFieldName(value = "gameInfo")
	public GameInfo gameInfo;
	public CommentDetailContentInfo getDetailContentInfo() {
		return detailContentInfo;
	}
	public GameInfo getGameInfo() {
		return gameInfo;
	}

}
