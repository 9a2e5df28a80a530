package unnamed;

import com.google.gson.reflect.TypeToken;

import com.fenrelor.syb.model.GiftPkgInfo;

/**
 * Adds nothing to TypeToken beyond keeping the owning callback.
 */
public class GiftPkgListener extends TypeToken<GiftPkgInfo>
{
    public GiftPkgListener(GiftPackageCallback2 getPkgHolder)
    {
        super();
        this.owner = getPkgHolder;
    }

    public final GiftPackageCallback2 owner;
}
