/*
 * Syncs device game state for the presenter held by the task. It collects the installed games and,
 * when updateDeviceGameInfo returns false, saves them to the cache and uploads them. It then marks
 * download entries whose bundle id is installed as open. Exceptions in that sequence are printed
 * and swallowed, so the update-interval check at the end still runs.
 */
package unnamed;

import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.model.LocalGameData;

import java.util.HashMap;
import java.util.Map;

public class GameInfoSyncTask implements Runnable
{
    public final DeferredExecutorTask task;

    public GameInfoSyncTask(DeferredExecutorTask task) {
        this.task = task;
    }

    @Override
	public void run()
	{
		try
		{
			// 获取本地设备的游戏安装信息
			Map<String, LocalGameData> localGames = new HashMap<>();
			// The presenter fills this map in place; if it stays empty, the download-state pass
			// below is skipped.
			task.presenter.getDeviceGameInfo(localGames);

			// 检查本地数据缓存是否需要更新
			if ( !task.presenter.dataCache.updateDeviceGameInfo(localGames) )
            {
                // 保存游戏到本地cache
				task.presenter.dataCache.saveDeviceGameInfo(localGames);

				// 上传游戏信息到服务器
				task.presenter.uploadServer(localGames);
			}

			// 检查设备列表里安装的游戏
			synchronized (GameManager.class)
			{
				// The GameManager class lock is held while the map is loaded, edited and stored
				// back, so other code that locks on it cannot interleave its own changes.
				Map<Integer, GameDownloadInfo> downloadInfoMap = task.presenter.dataCache.loadDownloadInfoMap();

				if(downloadInfoMap != null && !downloadInfoMap.isEmpty()
						&& !localGames.isEmpty()) {
					// 检查如果已安装，则设置安装状态
					for (final GameDownloadInfo downloadInfo : downloadInfoMap.values()) {
						if(downloadInfo.gameInfo != null
								&& localGames.containsKey(downloadInfo.gameInfo.getGameBundleId())) {
							// Matched by bundle id; entries already in STATE_OPEN are left as they
							// are.
							if(downloadInfo.state != GameDownloadInfo.STATE_OPEN) {
								downloadInfo.state = GameDownloadInfo.STATE_OPEN;
							}
						}
					}

					task.presenter.dataCache.setDownloadInfoMap(downloadInfoMap);
				}
			}
			
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		// 检查游戏更新是否到了间隔
		task.presenter.checkUpdateGameInterval();
	}
}
