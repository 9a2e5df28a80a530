package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * 更新UI操作 async 函数
 *
 * @param delayMills 延时时间
 * @param job 方法体
 */
fun <T> asyncTask(delayMills: Long = 0L, job: suspend () -> T) = GlobalScope.async(Dispatchers.Main) {
    // A zero or negative delay returns at once, so the default runs the job without waiting.
    delay(delayMills)
    return@async job()
}

/**
 * This blocks the calling thread for the delay plus the job, so calling it on the main thread
 * stalls the UI.
 */
fun runBlockingTask(delayMills: Long = 0L, job: suspend () -> Unit) = runBlocking {
    delay(delayMills)
    job()
}

/**
 * 更新UI操作 launch 函数
 *
 * @param delayMills 延时时间
 * @param job 方法体
 */
fun <T> launchTask(delayMills: Long = 0L, job: suspend () -> T) = GlobalScope.launch(Dispatchers.Main) {
    delay(delayMills)
    job()
}

/**
 * 后台操作 launch 函数
 *
 * @param delayMills 延时时间
 * @param job 方法体
 */
fun <T> launchTaskBackground(delayMills: Long = 0L, job: suspend () -> T) = GlobalScope.launch(Dispatchers.IO) {
    delay(delayMills)
    job()
}

/**
 * 控制入队间隔
 *
 * @param count 循环次数
 * @param interval 间隔时间
 * @param block 函数体
 */
suspend fun <T> repeatWithDelay(count: Int, interval: Long, block: () -> T) {
    // The delay comes before each call, so even the first block waits one interval; a count of
    // zero or less runs nothing.
    repeat(count) {
        delay(interval)
        block()
    }
}
