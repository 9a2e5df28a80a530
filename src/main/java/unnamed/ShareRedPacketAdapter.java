package unnamed;

import com.fenrelor.syb.model.ShareRedPacketInfo;

/**
 * Adds nothing to BaseRequest beyond holding the ShareResultHandler owner.
 */
public class ShareRedPacketAdapter extends BaseRequest<ShareRedPacketInfo> {
    public final ShareResultHandler owner;

    public ShareRedPacketAdapter(ShareResultHandler owner) {
        this.owner = owner;
    }
}
