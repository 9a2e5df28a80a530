/*
 * When invoked, this suspend body tells GameListItemProvider that a detail page is opening for the
 * binder. It then asks the AppService from ServiceLocator to open the cloud-game detail using the
 * captured GameInfo's id, small icon URL, name and bundle id. Each invoke builds a fresh copy
 * through create with the same binder and game, then runs it with Unit.
 */
package unnamed

import com.fenrelor.syb.model.GameInfo
import kotlin.coroutines.Continuation

/**
 * cg 打开游戏详情页面
 *
 */
internal class CgGameOpenDetailContinuation(private val binder: GameListItemProvider, private val gameInfo: GameInfo,
                                            completion: Continuation<*>?) : SuspendLambda(1, completion) {
    override suspend fun invokeSuspend(value: Any?): Any? {
        throwOnFailure(value)
        GameListItemProvider.onDetailOpened(binder)
        // 打开游戏详情页面
        ServiceLocator.get(AppService::class.java)
                .cloudGameOpenDetail(gameInfo.gameId, gameInfo.iconUrlSmall, gameInfo.gameName, gameInfo.gameBundleId)
        return Unit
    }

    fun create(completion: Continuation<*>): CgGameOpenDetailContinuation {
        return CgGameOpenDetailContinuation(binder, gameInfo, completion)
    }

    override suspend operator fun invoke(completion: Continuation<*>): Any? {
        return create(completion).invokeSuspend(Unit)
    }
}
