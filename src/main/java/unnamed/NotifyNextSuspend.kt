/*
 * Invoking a callback just completes it through onComplete.
 */
package unnamed

internal operator fun ResultRegistrar.Callback.invoke() {
    onComplete()
}
