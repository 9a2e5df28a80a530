package unnamed;

import com.fenrelor.syb.model.ChannelInfo;

/**
 * 渠道数据适配器
 */
public class ChannelInfoAdapter extends BaseRequest<ChannelInfo> {
}
