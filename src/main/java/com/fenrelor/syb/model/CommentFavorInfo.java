/*
 * Carries the fields of a like toggle for a comment or a reply, under the keys cid, isLike,
 * replyId and gameId. gameId has no accessor, so it is read and set through the public field.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

public class CommentFavorInfo {

	// commentinfo里的cid
	@SerializedName(value = "cid")
	public long cid;
	// 点赞 开关 ，1点赞，0取消点赞
	@SerializedName(value = "isLike")
	public int isLike;
	@SerializedName(value = "replyId")
	public long replyId;

	@SerializedName(value = "gameId")
	public long gameId;

	public long getCid() {
		return cid;
	}

	public int getIsLike() {
		return isLike;
	}

	public long getReplyId() {
		return replyId;
	}

	public void setCid(long cid) {
		this.cid = cid;
	}

	public void setIsLike(int isLike) {
		this.isLike = isLike;
	}

	public void setReplyId(long replyId) {
		this.replyId = replyId;
	}
}
