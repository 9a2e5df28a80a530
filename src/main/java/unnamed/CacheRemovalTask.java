/*
 * Callable that removes one key first from the owner's staging area and then from its file cache,
 * returning null as the Void result type requires.
 */
package unnamed;

import java.util.concurrent.Callable;

public class CacheRemovalTask implements Callable<Void>
{public final BufferedCacheStore owner;public final Keyed cacheKey;public CacheRemovalTask(BufferedCacheStore owner,Keyed cacheKey){this.owner=owner;
this.cacheKey=cacheKey;}
@Override
public Void call()throws Exception
{
    BufferedCacheStore.getStagingArea(this.owner).remove(this.cacheKey);
    BufferedCacheStore.getFileCache(this.owner).remove(this.cacheKey);
    return null;
}
}
