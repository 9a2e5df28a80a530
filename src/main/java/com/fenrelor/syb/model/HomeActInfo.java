/*
 * Carries one home-page activity entry, made of an image URL, a display name and a jump URL,
 * either read by Gson from JSON or built directly in code.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeActInfo {
	@Expose
	@SerializedName("imageUrl")
	public String imageUrl;

	@Expose
	@SerializedName("jumpUrl")
	public String jumpUrl;

	@Expose
	@SerializedName("name")
	public String name;

	public HomeActInfo() {
	}

	/**
	 * The argument order is image, name, jump URL, which is not the field order; all three are
	 * Strings, so a swap still compiles.
	 */
	public HomeActInfo(String imageUrl, String name, String jumpUrl) {
		this.imageUrl = imageUrl;
		this.name = name;
		this.jumpUrl = jumpUrl;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getJumpUrl() {
		return jumpUrl;
	}

	public String getName() {
		return name;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setJumpUrl(String jumpUrl) {
		this.jumpUrl = jumpUrl;
	}

	public void setName(String name) {
		this.name = name;
	}
}
