package unnamed

import kotlin.coroutines.Continuation

/**
 * The first-install report answered (DelayedResultCallback): 0 marks it sent and tells the caller;
 * any other code sends it again, and after the same number of retries as the wait for the network
 * (NetworkReconnectListener) the caller gets -1.
 */
class InstallReportRetryCoroutine(private val result: DelayedResultCallback, private val errorCode: Int, completion: Continuation<Unit>?) : suspend () -> Unit {
    override suspend fun invoke() {
        if (errorCode == 0) {
            DiskCacheHelper.put(InstallReporter.FIRST_INSTALL_REPORTED, true)
            result.callback?.onResult(0, "", result.fileName)
        } else if (result.code > 3) {
            result.callback?.onResult(-1, "", "")
        } else {
            result.reporter.reportFirstInstall(result.context, result.code + 1, result.callback, result.url, result.fileName)
        }
    }
}
