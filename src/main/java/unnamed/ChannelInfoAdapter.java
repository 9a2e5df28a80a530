package unnamed;

import com.google.gson.reflect.TypeToken;

import com.fenrelor.syb.model.ChannelInfo;

/**
 * 渠道数据适配器
 */
public class ChannelInfoAdapter extends TypeToken<ChannelInfo> {
}
