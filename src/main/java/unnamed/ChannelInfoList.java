package unnamed;

import com.fenrelor.syb.model.ChannelInfo;

/**
 * BaseRequest bound to ChannelInfo.
 *
 */
public class ChannelInfoList extends BaseRequest<ChannelInfo> {}
