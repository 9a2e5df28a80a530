package unnamed

// Completion node of a job that removes itself from that job when disposed.
abstract class JobDisposableHandle<J : Job>(
    @JvmField val job: J
) : CompletionHandlerBase(), DisposableHandle, Incomplete {

    /**
     * A null list marks this node as a single incomplete state.
     */
    override val list: NodeList? get() = null

    /**
     * Throws if the job is not a JobSupport.
     */
    override fun dispose() {
        (job as JobSupport).removeNode(this)
    }

    /**
     * Always true.
     */
    override val isActive: Boolean
        get() = true
}
