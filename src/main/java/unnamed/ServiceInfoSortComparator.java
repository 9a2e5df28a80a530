/*
 * Compares two servers by their opening time, read as long timestamps, which puts earlier servers
 * first.
 */
package unnamed;

import com.fenrelor.syb.client.gameservice.GameServiceListFragment;
import com.fenrelor.syb.model.GameServiceInfo;

import java.util.Comparator;

/**
 * Orders the servers below the top group by opening time, earliest first.
 */
public class ServiceInfoSortComparator implements Comparator<GameServiceInfo> {
    public final GameServiceListFragment fragment;

    public ServiceInfoSortComparator(GameServiceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int compare(GameServiceInfo o1, GameServiceInfo o2) {
        long t1 = o1.getGameServiceTimeByLong();
        long t2 = o2.getGameServiceTimeByLong();
        // Comparing instead of subtracting avoids the overflow that casting a long difference to
        // int could cause. Equal times give 0.
        return t1 < t2 ? -1 : (t1 == t2 ? 0 : 1);
    }
}
