package com.fenrelor.syb.model;

import java.util.List;

import unnamed.JsonFieldName;

/**
 * A top-level comment and its replies, read from the same "cmt" and "replies" keys as
 * CommentListInfo.
 */
public class CommentDetailContentInfo {
	@JsonFieldName(value = "cmt")
	public CommentInfo commentInfo;
	@JsonFieldName(value = "replies")
	public List<CommentReplyInfo> replyInfos;

	public CommentInfo getCommentInfo() {
		return commentInfo;
	}

	public List<CommentReplyInfo> getReplyInfos() {
		return replyInfos;
	}

}
