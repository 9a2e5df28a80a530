/*
 * Singleton consumer that requests Long.MAX_VALUE items from each request it receives, meaning no
 * limit.
 */
package unnamed;

public enum UnboundedRequester implements ThrowingConsumer<CancellableRequest>
{
    INSTANCE;

    @Override
    public void accept(CancellableRequest s) throws Exception
    {
        s.request(Long.MAX_VALUE);
    }
}
