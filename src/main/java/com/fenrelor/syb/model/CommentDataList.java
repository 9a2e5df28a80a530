/*
 * Holds the comments from the cmts key together with totalCount; the count comes from the JSON as
 * given and need not equal the list size.
 */
package com.fenrelor.syb.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CommentDataList {
	
    @SerializedName(value = "totalCount")
	public int totalCount;
	
	@SerializedName(value = "cmts")
	public List<CommentListInfo> listInfos;

	public List<CommentListInfo> getListInfos() {
		return listInfos;
	}

	public int getTotalCount() {
		return totalCount;
	}
}
