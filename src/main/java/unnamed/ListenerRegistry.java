/*
 * Set of ProxyRoute entries where every method holds the instance lock. The LinkedHashSet keeps
 * insertion order and ignores a duplicate add.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public final class ListenerRegistry {
    public final Set<ProxyRoute> listeners = new LinkedHashSet<>();

    public synchronized void remove(ProxyRoute proxyRoute) {
        listeners.remove(proxyRoute);
    }

    public synchronized void add(ProxyRoute proxyRoute) {
        listeners.add(proxyRoute);
    }

    public synchronized boolean contains(ProxyRoute proxyRoute) {
        return listeners.contains(proxyRoute);
    }
}
