package unnamed

/**
 * Runs a block that is not a compiled suspend lambda as a coroutine,
 * used when the completion has a non-empty context.
 */
class DispatchedCoroutine(private val completion: Continuation<Any?>,private val context2:CoroutineContext,
    continuation: Continuation<Any?>,context: CoroutineContext,
    private val block: Function2<Any?, Continuation<Any?>, Any?>,
    private val receiver: Any?
) : ContinuationImpl(continuation,context) {

    /**
     * 0 means not started, 1 means the block has run, and 2 means completed. A third call throws.
     */
    private var label = 0

    override fun invokeSuspend(result: Any?): Any? =
        when (label) {
            0 -> {
                label = 1
                result.throwOnFailure() // rethrows when started with an exception
                // The block gets this continuation, so its suspensions resume here at label 1.
                // Being a ContinuationImpl, it can be intercepted by the context.
                block.invoke(receiver, this)
            }
            1 -> {
                label = 2
                result.throwOnFailure() // rethrows when resumed with an exception
                result
            }
            else -> error("This coroutine had already completed")
        }
}
