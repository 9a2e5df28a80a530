/*
 * A context element for intercepting continuations, stored under the companion Key; get and
 * minusKey match only Key, so all other keys find nothing and leave this element in place.
 */
package unnamed

interface ContinuationInterceptorKey : CoroutineContext.Element {
    companion object Key : CoroutineContext.Key<ContinuationInterceptorKey>

    public fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T>
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? = @Suppress("UNCHECKED_CAST") (if (key == Key) this as E else null)
    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext = if (key == Key) EmptyContext.INSTANCE else this
    fun releaseInterceptedContinuation(continuation: Continuation<*>) { /* do nothing by default */
    }

}
