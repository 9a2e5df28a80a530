/*
 * Base for service list handlers, each of which supplies a title and two actions. It also provides
 * a shared step that moves services whose game is installed to the front of the list.
 * prioritizeServices edits the given list in place and returns the same object it received.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.model.GameServiceInfo;
import com.fenrelor.syb.model.GameServiceInfoList;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public abstract class ServiceListProcessor {
    public abstract String getTitle();

    public abstract void onPrimaryAction(Context context, int serviceType, String serviceType_orgEvent);

    public abstract void onSecondaryAction(Context context, int serviceType, String serviceType_orgEvent);

    public GameServiceInfoList prioritizeServices(GameServiceInfoList serviceInfoList, Comparator<GameServiceInfo> comparator) {
        // A null list object or a null inner list is returned unchanged.
        if ((serviceInfoList != null) && (serviceInfoList.getServiceInfoList() != null)) {
            List<GameServiceInfo> list = serviceInfoList.getServiceInfoList();
            Iterator<GameServiceInfo> iterator = list.iterator();
            List<GameServiceInfo> installed = new ArrayList<>();
            while (iterator.hasNext()) {
                GameServiceInfo gserviceInfo = iterator.next();
                // Installed entries are marked with service type -1 and removed through the
                // iterator, which allows removal during iteration without a
                // ConcurrentModificationException.
                if (ApkInstaller.isInstalled(gserviceInfo.getGameBundleId())) {
                    gserviceInfo.setGameServiceType(-1);
                    installed.add(gserviceInfo);
                    iterator.remove();
                }
            }
            if (!installed.isEmpty()) {
                // Reinserted at the head in their original relative order. For example, [A, B, C,
                // D] with B and D installed becomes [B, D, A, C].
                list.addAll(0, installed);
            }
        }
        return serviceInfoList;
    }
}
