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
	 * Both arguments decide the result. A null sorts last, and an installed game sorts first. As a side
	 * effect, compare sets the game service type to -1.
	 */
	@Override public int compare(final GameServiceInfo o1, final GameServiceInfo o2) {

		if (o1 == null) {
			return o2 == null ? 0 : 1;
		}
		if (o2 == null) {
			return -1;
		}
		final boolean installed1 = ApkInstaller.isInstalled(o1.getGameBundleId());
		final boolean installed2 = ApkInstaller.isInstalled(o2.getGameBundleId());
		if (installed1) {
			o1.setGameServiceType(-1);
		}
		if (installed1 == installed2) {
			return 0;
		}
		return installed1 ? -1 : 1;
	}
}
