/*
 * Exposes the coroutine suspension marker object through a static accessor.
 */
package unnamed;

public class SuspendUtils extends Vxa {
    public static final Object getCoroutineSuspended() {
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
