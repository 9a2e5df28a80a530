package unnamed

import java.lang.reflect.Constructor

// Copies an exception through a constructor taking the message and the cause; null if that fails.
class MessageExceptionCopier(
    @JvmField val exceptionConstructor: Constructor<*>
) : Lambda<Throwable?>(1), Function1<Throwable, Throwable?> {
    /**
     * The original becomes the copy's cause. Any constructor failure or bad cast returns null
     * instead of throwing.
     */
    override fun invoke(e: Throwable): Throwable? =
        runCatching { exceptionConstructor.newInstance(e.message, e) as Throwable }.getOrNull()
}
