/*
 * Marks the given load strategy as visible to the user.
 */
package unnamed

fun startCountDownCoroutine(strategy: DataLoadMode) {
    strategy.setIsVisibleToUser(true)
}
