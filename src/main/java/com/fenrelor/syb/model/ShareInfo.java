/*
 * Holds the values describing one inventory item: game, server, icon, price and the child
 * account's creation time, keyed by inventory and game IDs. It has no Gson annotations and no
 * no-argument constructor, so code builds each instance through the seven-argument constructor and
 * may then change fields with the setters.
 */
package com.fenrelor.syb.model;

public class ShareInfo {

	public String iconUrl;
	public String gameName;
	public String serverName;
	public int inventoryId;
	public int gameId;
	public long childAccountCreateTime;
	public int price;

	/**
	 * @param inventoryId 子订单Id
	 * @param gameName 游戏名称
	 * @param serverName 服务器名称
	 * @param gameId 游戏Id
	 * @param iconUrl 淘号图标地址
	 * @param price 价格
	 */
	public ShareInfo(int inventoryId, String gameName, String serverName,
			int gameId, String iconUrl, int price, long childAccountCreateTime) {
		// The arguments are positional, and inventoryId, gameId and price are all ints, so mixing
		// them up compiles silently. Note that gameId comes after serverName here, not after
		// inventoryId.
		super();
		this.inventoryId = inventoryId;
		this.gameName = gameName;
		this.serverName = serverName;
		this.gameId = gameId;
		this.iconUrl = iconUrl;
		this.price = price;
		this.childAccountCreateTime = childAccountCreateTime;
	}

	public long getChildAccountCreateTime() {
		return childAccountCreateTime;
	}

	public int getGameId() {
		return gameId;
	}

	public String getGameName() {
		return gameName;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public int getInventoryId() {
		return inventoryId;
	}

	public int getPrice() {
		return price;
	}

	public String getServerName() {
		return serverName;
	}

	public void setChildAccountCreateTime(long childAccountCreateTime) {
		this.childAccountCreateTime = childAccountCreateTime;
	}

	public void setGameId(int gameId) {
		this.gameId = gameId;
	}

	public void setGameName(String gameName) {
		this.gameName = gameName;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public void setInventoryId(int inventoryId) {
		this.inventoryId = inventoryId;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}
}
