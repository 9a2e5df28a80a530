package com.fenrelor.syb.model;

import unnamed.JsonFieldName;

/**
 * Channel binding. channelId is a string, while the game and theme ids are ints.
 */
public class ChannelInfo {
	//类型
	@JsonFieldName(value = "type")
	public int type;
	//渠道id 
	@JsonFieldName(value = "channel_id")
	public String channelId;
	//游戏id
	@JsonFieldName(value = "game_id")
	public int gameId;
	//主题id
	@JsonFieldName(value = "theme_id")
	public int themeId;
}
