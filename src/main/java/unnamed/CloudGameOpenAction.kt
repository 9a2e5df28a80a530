package unnamed

/**
 * Tap on the cloud-game icon of a game's detail header: the trial tap is logged, then the cloud
 * game of this game opens.
 */
class CloudGameOpenAction(private val owner: CloudGameCallback, completion: Any?) : ClickBinder.Action {
    override fun invokeSuspend() {
        owner.styleLayout.trackTrialClick()
        val cloudGameManager = ServiceLocator.get(AppService::class.java)
        val gameId = owner.gameDetail.gameBasicInfo.gameId
        val iconUrlSmall = owner.gameDetail.gameBasicInfo.iconUrlSmall
        val gameName = owner.gameDetail.gameBasicInfo.gameName
        cloudGameManager.cloudGameOpenDetail(gameId, iconUrlSmall, gameName, owner.gameDetail.gameBasicInfo.gameBundleId)
    }
}
