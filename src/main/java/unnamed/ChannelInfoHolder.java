package unnamed;

import com.fenrelor.syb.model.ChannelInfo;

/**
 * Adds nothing of its own. It only fixes BaseRequest's type argument to ChannelInfo.
 */
public class ChannelInfoHolder extends BaseRequest<ChannelInfo> {
}
