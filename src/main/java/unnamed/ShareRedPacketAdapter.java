package unnamed;

import com.google.gson.reflect.TypeToken;

import com.fenrelor.syb.model.ShareRedPacketInfo;

/**
 * Adds nothing to TypeToken beyond holding the ShareResultHandler owner.
 */
public class ShareRedPacketAdapter extends TypeToken<ShareRedPacketInfo> {
    public final ShareResultHandler owner;

    public ShareRedPacketAdapter(ShareResultHandler owner) {
        this.owner = owner;
    }
}
