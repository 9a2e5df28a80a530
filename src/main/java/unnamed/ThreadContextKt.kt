/*
 * Installs, and later restores, the thread-local state of a coroutine context's thread context
 * elements around a resume. updateThreadContext returns a token that must be passed back unchanged
 * to restoreThreadContext. That token is ZERO when the count is 0, an ArgumentPool when it is
 * folded over several elements, or the single element's own saved state.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

private val ZERO = Symbol("ZERO")

internal fun threadContextElements(context: CoroutineContext): Any = context.fold(0, countAll)!!
internal fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    // A non-null oldState skips the counting fold. An Int is treated as an element count, and
    // anything else is used as the single ThreadContextElement.
    val state = oldState ?: threadContextElements(context)
    if (state === 0) {
        return ZERO
    } else {
        if (state is Int) {
            return context.fold(ArgumentPool(context, state), updateAll)
        } else {
            return (state as ThreadContextElement<Any?>).updateThreadContext(context)
        }
    }
}
internal fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === ZERO) return
    if (oldState is ArgumentPool) {
        oldState.reset()
        context.fold(oldState, restoreAll)
    } else {
        val countElement: ThreadContextElement<*>? = context.fold(null, findOne)
        countElement as ThreadContextElement<Any?>
        countElement.restoreThreadContext(context, oldState)
    }
}

// Operations folded over the elements of a coroutine context
private val countAll: (Any?, CoroutineContext.Element) -> Any? = CountingReducer
private val findOne: (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? = FindStateElementReducer
private val updateAll: (ArgumentPool, CoroutineContext.Element) -> ArgumentPool = UpdateElementReducer
private val restoreAll: (ArgumentPool, CoroutineContext.Element) -> ArgumentPool = RestoreElementReducer
