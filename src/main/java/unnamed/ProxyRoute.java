/*
 * A value holding, in final fields, one way to reach a connection address: the address, the proxy
 * to go through, and the socket address to connect to. All three are required, and equals and
 * hashCode cover all three, so routes can be compared or kept in hash-based collections.
 */
package unnamed;

import java.net.InetSocketAddress;
import java.net.Proxy;

public final class ProxyRoute {
    public final ConnectionAddress address;
    public final Proxy proxy;
    public final InetSocketAddress socketAddress;

    public ProxyRoute(ConnectionAddress address, Proxy proxy, InetSocketAddress inetSocketAddress) {
        // Each null argument fails at once with a message naming it, before any field is set.
        if (address == null) {
            throw new NullPointerException("address == null");
        } else if (proxy == null) {
            throw new NullPointerException("proxy == null");
        } else if (inetSocketAddress == null) {
            throw new NullPointerException("inetSocketAddress == null");
        } else {
            this.address = address;
            this.proxy = proxy;
            this.socketAddress = inetSocketAddress;
        }
    }

    public ConnectionAddress getAddress() {
        return this.address;
    }

    public Proxy getProxy() {
        return this.proxy;
    }

    public boolean usesHttpProxy() {
        // True only when the address has an SSL socket factory and the proxy type is HTTP.
        return this.address.sslSocketFactory != null && this.proxy.type() == Proxy.Type.HTTP;
    }

    public InetSocketAddress getSocketAddress() {
        return this.socketAddress;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ProxyRoute) {
            ProxyRoute proxyRoute = (ProxyRoute) o;
            if (this.address.equals(proxyRoute.address) && this.proxy.equals(proxyRoute.proxy) && this.socketAddress.equals(proxyRoute.socketAddress)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public int hashCode() {
        // 527 is 17 * 31, so this is the usual 17/31 scheme: ((17 * 31 + address) * 31 + proxy) *
        // 31 + socketAddress.
        return ((((527 + this.address.hashCode()) * 31) + this.proxy.hashCode()) * 31) + this.socketAddress.hashCode();
    }
}
