/*
 * One entry in a comment list: the comment under cmt with its replies, plus a local isHeader flag
 * that is not part of the JSON and defaults to false.
 */
package com.fenrelor.syb.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CommentListInfo {

	@SerializedName(value = "cmt")
	public CommentInfo commentInfo;
	@SerializedName(value = "replies")
	public List<CommentReplyInfo> replyInfos;
	public boolean isHeader = false;

	public CommentInfo getCommentInfo() {
		return commentInfo;
	}

	public List<CommentReplyInfo> getReplyInfos() {
		return replyInfos;
	}

	public boolean isHeader() {
		return isHeader;
	}

	public void setHeader(boolean isHeader) {
		this.isHeader = isHeader;
	}

	/**
	 * Prints the nested objects through their own toString, which CommentInfo and CommentReplyInfo
	 * do not override.
	 */
	@Override
	public String toString() {
		return "CommentListInfo{" +
				"isHeader=" + isHeader +
				", commentInfo=" + commentInfo +
				", replyInfos=" + replyInfos +
				'}';
	}
}
