/*
 * IStatsListener for GameYunActivity. On each stats report it updates the test panel with a fixed
 * pair of codes chosen by the current network state, plus the round-trip time as an int. It then
 * reports fps, rtt and the helper's network speed to AppService, each formatted by
 * GameYunActivity.formatDoubleToStringTwo.
 */
package unnamed;

import com.fenrelor.syb.client.home.gameyun.GameYunActivity;
import com.tencent.tcgsdk.api.IStatsListener;
import com.tencent.tcgsdk.api.PerfValue;

public class GameYunStatsListener implements IStatsListener {

	public final GameYunActivity activity;

	public GameYunStatsListener(GameYunActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStats(PerfValue perfValue, String publicIp, String asctime, String jsonString) {
		// Network states 1, 2 and 4 each map to their own pair of panel arguments. Any other state
		// leaves the panel untouched, but the stats below are still reported. An rtt of 35.8 is
		// shown as 35.
		if (ServiceLocator.getService(NetworkStatus.class).currentNetworkState() == 1) {
			activity.apiTestPanel.updateNetworkStatus(2, 1, (int) perfValue.rtt);
		} else if (ServiceLocator.getService(NetworkStatus.class).currentNetworkState() == 2) {
			activity.apiTestPanel.updateNetworkStatus(0, 2, (int) perfValue.rtt);
		} else if (ServiceLocator.getService(NetworkStatus.class).currentNetworkState() == 4) {
			activity.apiTestPanel.updateNetworkStatus(1, 3, (int) perfValue.rtt);
		}
		ServiceLocator.getService(AppService.class).couldTcgGameSetAvageFpsAndNetSpeed(GameYunActivity.formatDoubleToStringTwo(perfValue.fps), GameYunActivity.formatDoubleToStringTwo(perfValue.rtt), GameYunActivity.formatDoubleToStringTwo(ServiceLocator.getService(AppService.class).checkTCGHelper().getNetworkSpeed()));
	}
}
