package unnamed

import java.lang.reflect.Constructor

/**
 * Throwable copier that creates a copy through the message constructor, passing the message of
 * the original throwable, and sets the original as its cause.
 */
class ThrowableMessageCopier(private val constructor: Constructor<*>) :
        (Throwable) -> Throwable? {
    override fun invoke(e: Throwable): Throwable? {
        return try {
            // The constructor must take one String. Any failure, including initCause on an
            // already-set cause, returns null.
            val copy = constructor.newInstance(e.message) as Throwable
            copy.initCause(e)
            copy
        } catch (ex: Throwable) {
            null
        }
    }
}
