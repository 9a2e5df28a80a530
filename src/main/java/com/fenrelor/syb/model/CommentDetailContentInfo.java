/*
 * Gson target for a comment detail: the top comment under cmt and its replies under replies, the
 * same shape CommentListInfo uses.
 */
package com.fenrelor.syb.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CommentDetailContentInfo {
	@SerializedName(value = "cmt")
	public CommentInfo commentInfo;
	@SerializedName(value = "replies")
	public List<CommentReplyInfo> replyInfos;

	public CommentInfo getCommentInfo() {
		return commentInfo;
	}

	public List<CommentReplyInfo> getReplyInfos() {
		return replyInfos;
	}

}
