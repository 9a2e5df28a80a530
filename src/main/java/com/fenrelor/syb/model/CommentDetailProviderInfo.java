/*
 * Pairs a comment with its game; unlike the other comment types it has no Gson names, is built
 * through its constructor, and either part can be replaced by a setter.
 */
package com.fenrelor.syb.model;

public class CommentDetailProviderInfo {
	public CommentInfo commentInfo;
	public GameInfo gameInfo;

	public CommentDetailProviderInfo(CommentInfo commentInfo, GameInfo gameInfo) {
		this.commentInfo = commentInfo;
		this.gameInfo = gameInfo;
	}

	public CommentInfo getCommentInfo() {
		return commentInfo;
	}

	public GameInfo getGameInfo() {
		return gameInfo;
	}

	public void setCommentInfo(CommentInfo commentInfo) {
		this.commentInfo = commentInfo;
	}

	public void setGameInfo(GameInfo gameInfo) {
		this.gameInfo = gameInfo;
	}
}
