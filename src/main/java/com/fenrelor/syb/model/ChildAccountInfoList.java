/*
 * Gson wrapper for the accountInfos array; the list is null when the key is missing, and the
 * setter can replace it.
 */
package com.fenrelor.syb.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ChildAccountInfoList {
	
	@SerializedName(value = "accountInfos")
	public List<GameTaskChildAccountInfo> accountInfos;

	public List<GameTaskChildAccountInfo> getAccountInfos() {
		return accountInfos;
	}

	public void setAccountInfos(List<GameTaskChildAccountInfo> accountInfos) {
		this.accountInfos = accountInfos;
	}
}
