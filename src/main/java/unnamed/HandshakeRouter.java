/*
 * Declares two accessors, one returning a ProxyRoute and one a TlsHandshake.
 */
package unnamed;

public interface HandshakeRouter {

    ProxyRoute route();

    TlsHandshake handshake();
}
