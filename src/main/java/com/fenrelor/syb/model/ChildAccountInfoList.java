package com.fenrelor.syb.model;

import java.util.List;

import unnamed.JsonFieldName;

/**
 * Wrapper for the "accountInfos" array. The list stays null until it is set or parsed.
 */
public class ChildAccountInfoList {
	
	@JsonFieldName(value = "accountInfos")
	public List<GameTaskChildAccountInfo> accountInfos;

	public List<GameTaskChildAccountInfo> getAccountInfos() {
		return accountInfos;
	}

	public void setAccountInfos(List<GameTaskChildAccountInfo> accountInfos) {
		this.accountInfos = accountInfos;
	}
}
