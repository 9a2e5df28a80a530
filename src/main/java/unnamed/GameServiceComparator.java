package unnamed;

import com.fenrelor.syb.client.gameservice.GameServiceListFragment;
import com.fenrelor.syb.model.GameServiceInfo;

import java.util.Comparator;

public class GameServiceComparator implements Comparator<GameServiceInfo> {

	public final GameServiceListFragment fragment;

	public GameServiceComparator(final GameServiceListFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Only o1 decides the result. A null sorts last, and an installed game sorts first. As a side
	 * effect, compare sets the game service type to -1.
	 */
	@Override public int compare(final GameServiceInfo o1, final GameServiceInfo o2) {

		if (o1 == null) {
			return 1;
		}
		if (ApkInstaller.isInstalled(o1.getGameBundleId())) {
			o1.setGameServiceType(-1);
			return -1;
		} else {
			return 1;
		}
	}
}
