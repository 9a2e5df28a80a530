package unnamed

import java.lang.reflect.Constructor

/**
 * No-arg throwable copier that creates copy with no-arg constructor and initializes Cause,
 * so no message is transferred into copy.
 */
class NoArgThrowableCopier(private val constructor: Constructor<*>) :
        (Throwable) -> Throwable? {
    override fun invoke(e: Throwable): Throwable? {
        return try {
            // The constructor must take no arguments. Any failure, or a cause already set by it,
            // returns null.
            val copy = constructor.newInstance() as Throwable
            copy.initCause(e)
            copy
        } catch (ex: Throwable) {
            null
        }
    }
}
