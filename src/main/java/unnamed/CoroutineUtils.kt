package unnamed

/**
 * Creates a coroutine that runs this block with [receiver] and reports to [completion], without interception.
 * A compiled suspend lambda creates its own instance; any other block is wrapped
 * depending on whether the completion's context is empty.
 */
@Suppress("UNCHECKED_CAST")
fun <R,T> Function2<R, Continuation<T>, Any?>.createCoroutineUnintercepted(
    receiver: R,
    completion: Continuation<T>
): Continuation<Unit> {
    // Reports the completion to coroutine debug probes before anything runs.
    probeCoroutineCreated(completion)
    // Compiled suspend lambdas build their own state machine through create.
    return if (this is BaseContinuationImpl) {
        create(receiver, completion)
    } else {
        val context = completion.context
        // This is an identity check. RestrictedContinuationImpl only accepts an empty context, so
        // any other context needs DispatchedCoroutine.
        if(context === EmptyCoroutineContext) DirectCoroutine(completion as Continuation<Any?>, completion, this as Function2<Any?, Continuation<Any?>, Any?>, receiver)
        else DispatchedCoroutine(completion as Continuation<Any?>, context, completion, context, this as Function2<Any?, Continuation<Any?>, Any?>, receiver)
    }
}

/**
 * Only a ContinuationImpl can be intercepted. Any other continuation is returned unchanged.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Continuation<T>.intercepted(): Continuation<T> =
    ((this as? ContinuationImpl)?.intercepted() ?: this) as Continuation<T>
