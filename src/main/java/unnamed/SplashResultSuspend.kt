package unnamed

import com.fenrelor.syb.model.SplashPopupWindowInfos

/**
 * The splash pictures' download for fresh infos: GameOperationCallback takes its result with the
 * listener that asked for them and the infos.
 */
internal class SplashResultSuspend(@JvmField val listener: SplashResultCallback2,
                                   @JvmField val infos: SplashPopupWindowInfos)
