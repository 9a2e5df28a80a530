package unnamed

import java.lang.reflect.Constructor

// Copies an exception through a constructor taking only the cause; null if that fails.
class CauseExceptionCopier(
    @JvmField val exceptionConstructor: Constructor<*>
) : Lambda<Throwable?>(1), Function1<Throwable, Throwable?> {
    /**
     * The copy's message is whatever the constructor derives from the cause. Failures return null.
     */
    override fun invoke(e: Throwable): Throwable? =
        runCatching { exceptionConstructor.newInstance(e) as Throwable }.getOrNull()
}
