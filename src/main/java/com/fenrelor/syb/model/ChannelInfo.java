/*
 * Gson holder for one channel record; it has no accessors, so callers read the public fields
 * directly.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

public class ChannelInfo {
	//类型
	@SerializedName(value = "type")
	public int type;
	//渠道id 
	@SerializedName(value = "channel_id")
	public String channelId;
	//游戏id
	@SerializedName(value = "game_id")
	public int gameId;
	//主题id
	@SerializedName(value = "theme_id")
	public int themeId;
}
