package unnamed

class CloudGameOpenAction(private val owner: CloudGameCallback) {
    fun invokeSuspend() {
        // The host is prepared before the manager opens the detail, using four gameBasicInfo
        // fields.
        owner.host.prepareCloudGame()
        val cloudGameManager = ServiceLocator.get(CloudGameManager::class.java)
        val gameId = owner.gameDetailInfo.gameBasicInfo.gameId
        val iconUrlSmall = owner.gameDetailInfo.gameBasicInfo.iconUrlSmall
        val gameName = owner.gameDetailInfo.gameBasicInfo.gameName
        cloudGameManager.cloudGameOpenDetail(gameId, iconUrlSmall, gameName, owner.gameDetailInfo.gameBasicInfo.gameBundleId)
    }
}
