package unnamed;

import com.fenrelor.syb.model.GiftPkgInfo;

/**
 * Adds nothing to BaseRequest beyond keeping the owning callback.
 */
public class GiftPkgListener extends BaseRequest<GiftPkgInfo>
{
    public GiftPkgListener(GiftPackageCallback2 getPkgHolder)
    {
        super();
        this.owner = getPkgHolder;
    }

    public final GiftPackageCallback2 owner;
}
