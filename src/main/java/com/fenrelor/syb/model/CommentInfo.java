/*
 * Gson model for one top-level comment, with its author, counters and 0/1 flags. Only isLike,
 * likeCount and the reported flag have setters, and the reported flag is stored as an int but
 * exposed as a boolean.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

public class CommentInfo {
	// cid
	@SerializedName(value = "cid")
	public long cid;

	// 评论内容
	@SerializedName(value = "content")
	public String content;
	// 创建时间，Unix
	@SerializedName(value = "createTime")
	public long createTime;
	// 游戏编号
	@SerializedName(value = "gameId")
	public int gameId;
	// 是否被屏蔽，0没被屏蔽，1被屏蔽
	@SerializedName(value = "isHide")
	public int isHide;
	// 用户是否已赞，0未赞，1已赞
	@SerializedName(value = "isLike")
	public int isLike;

	// 赞的数量
	@SerializedName(value = "likeCount")
	public int likeCount;

	/**
	 * Declared long here, while CommentReplyInfo declares replyCount as int.
	 */
	@SerializedName(value = "replyCount")
	public long replyCount;

	// 审核状态标记
	@SerializedName(value = "reviewStatus")
	public int reviewStatus;

	// 用户头像
	@SerializedName(value = "userAvatar")
	public String userAvatar;
	// 用户编号
	@SerializedName(value = "userId")
	public long userId;
	// 用户名
	@SerializedName(value = "userName")
	public String userName;
	// 用户是否已经举报，0未举报，1已举报
	@SerializedName(value = "userReported")
	public int userReported;

	public long getCid() {
		return cid;
	}

	public String getContent() {
		return content;
	}

	public long getCreateTime() {
		return createTime;
	}

	public int getGameId() {
		return gameId;
	}

	public int getIsHide() {
		return isHide;
	}

	public int getIsLike() {
		return isLike;
	}

	public int getLikeCount() {
		return likeCount;
	}

	public long getReplyCount() {
		return replyCount;
	}

	public int getReviewStatus() {
		return reviewStatus;
	}

	public String getUserAvatar() {
		return userAvatar;
	}

	public long getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	/**
	 * Nothing ties isLike to likeCount: switching isLike from 0 to 1 leaves likeCount at, say, 4
	 * until setLikeCount(5) is also called.
	 */
	public void setIsLike(int isLike) {
		this.isLike = isLike;
	}

	public void setLikeCount(int likeCount) {
		this.likeCount = likeCount;
	}

	/**
	 * Maps true to 1 and false to 0, the encoding hasUserReported reads back.
	 */
	public void setUserReported(boolean userReported) {
		if (userReported)
			this.userReported = 1;
		else
			this.userReported = 0;
	}

	/**
	 * Only exactly 1 counts as reported; any other value from JSON, such as 2, reads as false.
	 */
	public boolean hasUserReported() {
		return userReported == 1;
	}
}
