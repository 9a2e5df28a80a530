package com.fenrelor.syb.model;

import java.util.List;

import unnamed.JsonFieldName;

/**
 * One page of comments. totalCount comes from the server separately from the size of listInfos.
 */
public class CommentDataList {
	
    @JsonFieldName(value = "totalCount")
	public int totalCount;
	
	@JsonFieldName(value = "cmts")
	public List<CommentListInfo> listInfos;

	public List<CommentListInfo> getListInfos() {
		return listInfos;
	}

	public int getTotalCount() {
		return totalCount;
	}
}
