/*
 * When invoked, this body first passes interval to controller.requestQueueInterval, unless force
 * is set. It then repeatedly runs a DispatchAction wrapping this continuation, with a pause of
 * controller.timeout before each run. Each invoke builds a fresh copy through create, keeping
 * controller, force and interval.
 */
package unnamed

import kotlin.coroutines.Continuation

/**
 * 间隔循环请求排队接口：间隔功能生效
 *
 * @param force 是否需要强制刷新状态
 * @param interval 当前排队状态等待时间
 */
internal class IntervalQueueRequestContinuation(val controller: CGHelper.QueueController, private val force: Boolean,
                                                val interval: Int?, completion: Continuation<*>?) :
    SuspendLambda(1, completion) {
    override suspend fun invokeSuspend(value: Any?): Any? {
        throwOnFailure(value)
        if (!force) {
            controller.requestQueueInterval(interval)
        }
        // 间隔进行请求排队
        repeatWithDelay(Int.MAX_VALUE, controller.timeout, DispatchAction(this))
        return Unit
    }

    fun create(completion: Continuation<*>): IntervalQueueRequestContinuation {
        return IntervalQueueRequestContinuation(controller, force, interval, completion)
    }

    override suspend operator fun invoke(completion: Continuation<*>): Any? {
        return create(completion).invokeSuspend(Unit)
    }
}
