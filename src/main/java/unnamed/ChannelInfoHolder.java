package unnamed;

import com.google.gson.reflect.TypeToken;

import com.fenrelor.syb.model.ChannelInfo;

/**
 * Adds nothing of its own. It only fixes TypeToken's type argument to ChannelInfo.
 */
public class ChannelInfoHolder extends TypeToken<ChannelInfo> {
}
