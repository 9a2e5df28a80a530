/*
 * Finds the trusted CA certificate that issued a given certificate, with a strategy chosen in
 * fromTrustManager. If the trust manager's own class declares findTrustAnchorByIssuerAndSignature,
 * that method is called reflectively. Otherwise the accepted issuers are indexed by subject, and
 * each candidate's public key is tried against the certificate's signature. Both strategies return
 * null when no trusted issuer is found.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.PublicKey;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.X509TrustManager;
import javax.security.auth.x500.X500Principal;

public abstract class CertificateChainCleaner2 {
    static final class TrustManagerChainCleaner extends CertificateChainCleaner2 {

        public final Method method;

        public final X509TrustManager trustManager;

        public TrustManagerChainCleaner(X509TrustManager tm, Method m) {
            this.method = m;
            this.trustManager = tm;
        }

        @Override
        public X509Certificate findTrustedCert(X509Certificate caCert) {
            X509Certificate x509Certificate = null;
            try {
                TrustAnchor trustAnchor = (TrustAnchor) this.method.invoke(this.trustManager, new Object[]{caCert});
                if (trustAnchor != null) {
                    x509Certificate = trustAnchor.getTrustedCert();
                }
                return x509Certificate;
            } catch (IllegalAccessException e) {
                // setAccessible(true) was applied when the Method was obtained, so an access
                // failure is treated as impossible and raised as an error.
                throw new AssertionError();
            } catch (InvocationTargetException e2) {
                // An exception thrown inside the trust manager's method counts as having no
                // trusted issuer.
                return null;
            }
        }
    }

    static final class BasicChainCleaner extends CertificateChainCleaner2 {

        /**
         * Each list keeps insertion order, so certificates that share a subject are tried in the
         * order they were passed in.
         */
        public final Map<X500Principal, List<X509Certificate>> subjectToCaCerts = new LinkedHashMap<>();

        public BasicChainCleaner(X509Certificate... trustedCerts) {
            for (X509Certificate trustedCert : trustedCerts) {
                X500Principal subject = trustedCert.getSubjectX500Principal();
                List<X509Certificate> subjectCerts = this.subjectToCaCerts.get(subject);
                if (subjectCerts == null) {
                    subjectCerts = new ArrayList<>(1);
                    this.subjectToCaCerts.put(subject, subjectCerts);
                }
                subjectCerts.add(trustedCert);
            }
        }

        @Override
        public X509Certificate findTrustedCert(X509Certificate cert) {
            // The certificate's issuer is matched against trusted subjects; an issuer that is not
            // among them gives null at once.
            List<X509Certificate> subjectCerts = this.subjectToCaCerts.get(cert.getIssuerX500Principal());
            if (subjectCerts == null) {
                return null;
            }
            for (X509Certificate trustedCert : subjectCerts) {
                PublicKey publicKey = trustedCert.getPublicKey();
                try {
                    // verify throws on a signature mismatch, and the empty catch moves on to the
                    // next candidate; with two trusted certs under one subject, the second is
                    // returned if only its key verifies.
                    cert.verify(publicKey);
                    return trustedCert;
                } catch (Exception e) {
                }
            }
            return null;
        }
    }

    public abstract X509Certificate findTrustedCert(X509Certificate x509Certificate);

    public static CertificateChainCleaner2 fromTrustManager(X509TrustManager trustManager) {
        try {
            // getDeclaredMethod searches only the concrete class and not its superclasses; when
            // the method is absent, the fallback is built from getAcceptedIssuers.
            Method method = trustManager.getClass().getDeclaredMethod("findTrustAnchorByIssuerAndSignature", new Class[]{X509Certificate.class});
            method.setAccessible(true);
            return new TrustManagerChainCleaner(trustManager, method);
        } catch (NoSuchMethodException e) {
            return fromCertificates(trustManager.getAcceptedIssuers());
        }
    }

    public static CertificateChainCleaner2 fromCertificates(X509Certificate... trustedCerts) {
        return new BasicChainCleaner(trustedCerts);
    }
}
