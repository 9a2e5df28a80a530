/*
 * Actor body that runs the action once for each element received from the actor's channel, then
 * waits 500 ms before taking the next one. Runs therefore never overlap and start at least 500 ms
 * apart. create stores the ActorScope passed in as its value, and invokeSuspend reads the channel
 * from it. invoke builds a fresh copy through create and runs it.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.ActorScope
import kotlin.coroutines.Continuation

/**
 * 点击事件的延时处理
 *
 * @param action 函数体
 */
internal class ViewClickEventActorContinuation(private val action: suspend () -> Unit,
                                               completion: Continuation<*>?) : SuspendLambda(2, completion) {
    /**
     * Set only by create. Running invokeSuspend on an instance not built by create throws on this
     * lateinit access.
     */
    private lateinit var scope: ActorScope<Unit>
    override suspend fun invokeSuspend(value: Any?): Any? {
        // Only label 0 is handled, and any other label throws.
        return when (this.label) {
            0 -> {
                throwOnFailure(value)
                val iterator = scope.channel.iterator()
                while (iterator.hasNext()) {
                    // The element itself is Unit and is discarded; only its arrival triggers the
                    // action.
                    iterator.next()
                    action()
                    delay(500L)
                }
                Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    fun create(`value`: Any?, completion: Continuation<*>): ViewClickEventActorContinuation {
        val viewClickEventActorContinuation = ViewClickEventActorContinuation(action, completion)
        viewClickEventActorContinuation.scope = value as ActorScope<Unit>
        return viewClickEventActorContinuation
    }

    override suspend operator fun invoke(p1: Any?, completion: Continuation<*>): Any? {
        return create(p1, completion).invokeSuspend(Unit)
    }

}
