/*
 * Turns the certificate chain a server presented into a chain that ends at a trusted certificate,
 * or throws SSLPeerUnverifiedException. create chooses the strategy once. If Android's
 * X509TrustManagerExtensions can be found and built through reflection, its checkServerTrusted
 * does the work. Any exception on that path falls back to a manual walk up through issuers, which
 * asks a CertificateChainCleaner2 for trusted issuers. Callers then call clean with the chain and
 * the hostname.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

public abstract class CertificateChainCleaner {
    public abstract List<Certificate> clean(List<Certificate> chain, String hostname)
            throws SSLPeerUnverifiedException;

    /**
     * Delegates to the platform checkServerTrusted through reflection, using the instance and the
     * Method that create looked up.
     */
    static final class ExtensionsChainCleaner extends CertificateChainCleaner {
        public final Object x509TrustManagerExtensions;
        public final Method checkServerTrusted;

        public ExtensionsChainCleaner(Object x509TrustManagerExtensions, Method checkServerTrusted) {
            this.x509TrustManagerExtensions = x509TrustManagerExtensions;
            this.checkServerTrusted = checkServerTrusted;
        }

        @Override
        public List<Certificate> clean(List<Certificate> chain, String hostname)
                throws SSLPeerUnverifiedException {
            try {
                // toArray fills an array sized to the chain, so every element must be an
                // X509Certificate, otherwise an ArrayStoreException is thrown.
                X509Certificate[] certificates = new X509Certificate[chain.size()];
                certificates = chain.toArray(certificates);
                // The auth type passed is always "RSA", and the reflective result is cast
                // unchecked to the returned list.
                return (List<Certificate>)
                        checkServerTrusted.invoke(x509TrustManagerExtensions, certificates, "RSA", hostname);
            } catch (InvocationTargetException e) {
                // A failed trust check arrives wrapped in InvocationTargetException. It is
                // rethrown as the declared SSLPeerUnverifiedException, with the wrapper kept as
                // its cause.
                SSLPeerUnverifiedException exception = new SSLPeerUnverifiedException(e.getMessage());
                exception.initCause(e);
                throw exception;
            } catch (IllegalAccessException e) {
                // The Method came from the public getMethod, so an access failure is treated as
                // impossible.
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Builds the chain by following issuers from the first certificate until a trusted certificate is reached.
     */
    static final class BasicChainCleaner extends CertificateChainCleaner {
        public final CertificateChainCleaner2 trustManager;

        public BasicChainCleaner(CertificateChainCleaner2 trustManager) {
            this.trustManager = trustManager;
        }

        @Override
        public List<Certificate> clean(List<Certificate> chain, String hostname)
                throws SSLPeerUnverifiedException {
            // The deque holds presented certificates that are not yet in the result. chain.get(0)
            // always starts the result, and an empty chain makes removeFirst throw
            // NoSuchElementException.
            Deque<Certificate> deque = new ArrayDeque<>(chain);
            List<Certificate> result = new ArrayList<>();
            result.add(deque.removeFirst());
            boolean foundTrustedCertificate = false;
            // The chain can be extended at most nine times. For example, a chain that needs a
            // tenth link falls out of the loop into the too-long exception.
            for (int c = 0; c < 9; c++) {
                X509Certificate current = (X509Certificate) result.get(result.size() - 1);
                X509Certificate trustedCertificate = trustManager.findTrustedCert(current);
                if (trustedCertificate != null) {
                    // The trusted issuer is appended unless the lone first certificate is itself
                    // that trusted certificate, which would add a duplicate.
                    if (result.size() > 1 || !current.equals(trustedCertificate)) {
                        result.add(trustedCertificate);
                    }
                    // A self-signed trusted certificate ends the chain.
                    if (verifySignedBy(trustedCertificate, trustedCertificate)) {
                        return result;
                    }
                    // A trusted certificate that is not self-signed becomes the next current
                    // certificate, so the walk continues. From then on, a dead end returns the
                    // chain instead of throwing.
                    foundTrustedCertificate = true;
                } else {
                    boolean foundSigner = false;
                    // Looks for a presented certificate that signed the current one. A match is
                    // removed from the deque so it can never be used twice.
                    for (Iterator i = deque.iterator(); i.hasNext(); ) {
                        X509Certificate signing = (X509Certificate) i.next();
                        if (verifySignedBy(current, signing)) {
                            i.remove();
                            result.add(signing);
                            foundSigner = true;
                            break;
                        }
                    }
                    if (!foundSigner) {
                        // No signer left in the deque: fail unless a trusted certificate was already found.
                        if (!foundTrustedCertificate) {
                            throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + current);
                        }
                        return result;
                    }
                }
            }
            // Reached only after nine steps without either a self-signed trusted certificate or a
            // dead end.
            throw new SSLPeerUnverifiedException("Certificate chain too long: " + result);
        }

        public final boolean verifySignedBy(X509Certificate certificate, X509Certificate signingCertificate) {
            // Compares names first, which is cheap. The signature is checked only when the issuer
            // name matches the signer's subject name.
            if (!certificate.getIssuerDN().equals(signingCertificate.getSubjectDN())) return false;
            try {
                // verify throws on a bad signature or an unusable key, and any
                // GeneralSecurityException is read as "not signed by".
                certificate.verify(signingCertificate.getPublicKey());
                return true;
            } catch (GeneralSecurityException verifyFailed) {
                return false;
            }
        }
    }

    /**
     * Uses Android's X509TrustManagerExtensions when available, otherwise falls back to {@link BasicChainCleaner}.
     */
    public static CertificateChainCleaner create(X509TrustManager trustManager) {
        try {
            // The class is loaded by name so this also runs where the class is absent.
            // ClassNotFoundException and every other reflection failure lead to the fallback
            // below.
            Class<?> extensionsClass = Class.forName("android.net.http.X509TrustManagerExtensions");
            Constructor<?> constructor = extensionsClass.getConstructor(X509TrustManager.class);
            Object extensions = constructor.newInstance(trustManager);
            Method checkServerTrusted = extensionsClass.getMethod(
                    "checkServerTrusted", X509Certificate[].class, String.class, String.class);
            return new CertificateChainCleaner.ExtensionsChainCleaner(extensions, checkServerTrusted);
        } catch (Exception ignored) {
            return new CertificateChainCleaner.BasicChainCleaner(CertificateChainCleaner2.fromTrustManager(trustManager));
        }
    }
}
