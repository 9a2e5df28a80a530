/*
 * A coroutine that is also a Deferred: await suspends through the Awaiter's awaitInternal and
 * casts the finished value to T.
 */
package unnamed

import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.Deferred
import kotlin.coroutines.CoroutineContext

/**
 * Deferred 的协程实现
 *
 * @param parentContext [CoroutineContext]
 * @param active 是否使用
 */
open class ResumableDeferred<T>(parentContext: CoroutineContext, active: Boolean) :
    AbstractCoroutine<T>(parentContext, active), Deferred<T>, Awaiter<T> {

    override suspend fun await(): T = awaitInternal() as T
}
