/*
 * Gson model for one reply in a comment thread. replyId and replyToReplyId link it to the comment
 * or reply it answers, and replyToUserId and replyToUserName identify the user being answered.
 * Like CommentInfo, it has setters only for isLike and likeCount.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

public class CommentReplyInfo {
    //cid
    @SerializedName(value = "cid")
    public long cid;
    //评论内容
    @SerializedName(value = "content")
    public String content;
    //创建时间，Unix
    @SerializedName(value = "createTime")
    public long createTime;
    //游戏编号
    @SerializedName(value = "gameId")
    public int gameId;
    //是否被屏蔽，0没被屏蔽，1被屏蔽
    @SerializedName(value = "isHide")
    public int isHide;
    //用户是否已赞，0未赞，1已赞
    @SerializedName(value = "isLike")
    public int isLike;
    //赞的数量
    @SerializedName(value = "likeCount")
    public int likeCount;
    //回复数量
    @SerializedName(value = "replyCount")
    public int replyCount;
    //回复的评论cid
    @SerializedName(value = "replyId")
    public long replyId;
    //回复的评论的回复cid
    @SerializedName(value = "replyToReplyId")
    public long replyToReplyId;
    //被回复的用户编号
    @SerializedName(value = "replyToUserId")
    public int replyToUserId;
    //被回复的用户名
    @SerializedName(value = "replyToUserName")
    public String replyToUserName;
    //审核状态标记
    @SerializedName(value = "reviewStatus")
    public int reviewStatus;
    //用户头像
    @SerializedName(value = "userAvatar")
    public String userAvatar;
    //用户编号
    @SerializedName(value = "userId")
    public long userId;
    //用户名
    @SerializedName(value = "userName")
    public String userName;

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

    /**
     * An int here, whereas CommentInfo.replyCount is a long.
     */
    public int getReplyCount() {
        return replyCount;
    }

    public long getReplyId() {
        return replyId;
    }

    public long getReplyToReplyId() {
        return replyToReplyId;
    }

    public int getReplyToUserId() {
        return replyToUserId;
    }

    public String getReplyToUserName() {
        return replyToUserName;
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
     * setIsLike and setLikeCount change separate fields, so a like toggle needs both calls, for
     * example isLike set to 1 and likeCount moved from 7 to 8.
     */
    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }
}
