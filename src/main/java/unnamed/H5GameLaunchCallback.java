package unnamed;

import android.app.Activity;

import com.fenrelor.syb.model.H5GameInfo;
import com.fenrelor.syb.util.NavigationUtil;

/**
 * 简述用途：H5游戏打开回调，处理获取H5游戏信息的异步结果
 * 成功时跳转到H5游戏页面，失败时显示错误提示
 */
public class H5GameLaunchCallback extends ResultCallback5 {
    public final Activity activity;
    public final int gameId;
    public final String fromPage;
    public final H5gManager owner;

    /**
     * Function: 构造回调，绑定宿主、activity、gameId、fromPage 来源页面
     * @param manager 所属管理器
     * @param obj 宿主对象
     * @param activity Activity 上下文
     * @param gameId 游戏ID
     * @param fromPage 来源页面标识
     */
    public H5GameLaunchCallback(H5gManager manager, Object obj, Activity activity,
                                int gameId, String fromPage) {
        super(obj);
        this.owner = manager;
        this.activity = activity;
        this.gameId = gameId;
        this.fromPage = fromPage;
    }

    /**
     * Function: 获取H5游戏信息回调。取消加载弹窗，跳转到H5游戏页面或显示错误
     * @param errorCode 错误码，0=成功
     * @param errorMessage 错误信息
     * @param resultData 结果数据 (H5GameInfo对象)
     */
    @Override
    public void onResult(int errorCode, String errorMessage, Object... resultData) {
        // 关闭加载弹窗
        UiUtils.dismissLoading();
        if (errorCode == 0) {
            // On success resultData[0] must be an H5GameInfo, or the cast throws.
            H5GameInfo gameInfo = (H5GameInfo) resultData[0];
            // 跳转到H5游戏页面
            NavigationUtil.getInstance().toH5Game(this.activity, this.gameId, this.fromPage,
                    gameInfo.getGameDownloadUrl(), gameInfo.getGameName(), gameInfo.getGameIcon());
        } else {
            // 显示错误信息
            UiUtils.toastError(this.activity, errorCode, errorMessage);
        }
    }
}
