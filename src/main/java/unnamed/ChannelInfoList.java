package unnamed;

import com.google.gson.reflect.TypeToken;

import com.fenrelor.syb.model.ChannelInfo;

/**
 * TypeToken bound to ChannelInfo.
 *
 */
public class ChannelInfoList extends TypeToken<ChannelInfo> {}
