package unnamed

import kotlin.coroutines.Continuation

/**
 * Base of the suspend blocks written out as classes (the first-commit continuations): invoke runs
 * the block's body, invokeSuspend; throwOnFailure rethrows a failed resume value.
 */
abstract class SuspendLambda(val arity: Int, val completion: Continuation<*>?) {

    abstract suspend fun invokeSuspend(value: Any?): Any?

    open suspend operator fun invoke(completion: Continuation<*>): Any? = invokeSuspend(Unit)

    fun throwOnFailure(value: Any?) {
        if (value is Throwable) {
            throw value
        }
    }
}
