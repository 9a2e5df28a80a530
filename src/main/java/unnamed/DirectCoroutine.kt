package unnamed

/**
 * Runs a block that is not a compiled suspend lambda as a coroutine,
 * used when the completion has an empty context.
 */
class DirectCoroutine(
    private val completion: Continuation<Any?>,
    continuation: Continuation<Any?>,
    private val block: Function2<Any?, Continuation<Any?>, Any?>,
    private val receiver: Any?
) : RestrictedContinuationImpl(continuation) {

    /**
     * 0 means not started, 1 means the block has run, and 2 means completed. Any further call
     * throws.
     */
    private var label = 0

    override fun invokeSuspend(result: Any?): Any? =
        when (label) {
            0 -> {
                label = 1
                result.throwOnFailure() // rethrows when started with an exception
                // If the block returns COROUTINE_SUSPENDED, its final value arrives later through
                // label 1.
                block.invoke(receiver, this)
            }
            1 -> {
                label = 2
                result.throwOnFailure() // rethrows when resumed with an exception
                // The resumed value is returned as the coroutine's result.
                result
            }
            else -> error("This coroutine had already completed")
        }
}
