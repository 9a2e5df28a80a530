/*
 * Decides whether a TLS peer certificate is valid for a host name. IP-literal hosts are compared
 * case-insensitively with the certificate's IP address alternative names. Other hosts are
 * lowercased and compared with its DNS alternative names, and with the subject's cn value only
 * when it has no DNS names. Each DNS comparison goes through matchesDomain, which normalises
 * trailing dots and case and allows one leading wildcard label. The class keeps no state, so the
 * shared INSTANCE can serve every connection.
 */
package unnamed;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;
import javax.security.auth.x500.X500Principal;

import okhttp3.internal.Util;

public final class CertificateHostVerifier implements HostnameVerifier {
    public static final CertificateHostVerifier INSTANCE = new CertificateHostVerifier();

    @Override
    public final boolean verify(String host, SSLSession session) {
        try {
            // Only the first peer certificate is checked; an SSLException while reading the chain,
            // such as an unverified peer, yields false instead of propagating.
            return verify(host, (X509Certificate) session.getPeerCertificates()[0]);
        } catch (SSLException unused) {
            return false;
        }
    }

    public final boolean verify(String host, X509Certificate certificate) {
        if (Util.verifyAsIpAddress(host)) {
            return matchesIpAddress(host, certificate);
        }
        return matchesCertificate(host, certificate);
    }

    public final boolean matchesIpAddress(String ipAddress, X509Certificate certificate) {
        // subject alternative name type 7: IP address
        Iterator it = getSubjectAltNames(certificate, 7).iterator();
        while (it.hasNext()) {
            if (ipAddress.equalsIgnoreCase((String) it.next())) {
                return true;
            }
        }
        return false;
    }

    public final boolean matchesCertificate(String host, X509Certificate certificate) {
        host = host.toLowerCase(Locale.US);
        int i = 0;
        // subject alternative name type 2: DNS name
        Iterator it = getSubjectAltNames(certificate, 2).iterator();
        // Set as soon as one DNS name exists, so a certificate that has DNS names but no match is
        // rejected without consulting the common name.
        int hasAltNames = 0;
        while (it.hasNext()) {
            hasAltNames = 1;
            if (matchesDomain(host, (String) it.next())) {
                return true;
            }
        }
        if (hasAltNames != 0) {
            return false;
        }
        // fall back to the subject's common name only when no DNS names are present
        X500Principal x500Principal = certificate.getSubjectX500Principal();
        // When the subject has no cn value the result is null and the host is rejected.
        String findValue = new DnParser(x500Principal).findValue("cn");
        if (findValue != null) {
            i = 1;
        }
        if (i != 0) {
            return matchesDomain(host, findValue);
        }
        return false;
    }

    public static List<String> getAllSubjectAltNames(X509Certificate certificate) {
        List ipAltNames = getSubjectAltNames(certificate, 7);
        List dnsAltNames = getSubjectAltNames(certificate, 2);
        // IP address names come first in the result, followed by DNS names.
        List arrayList = new ArrayList(ipAltNames.size() + dnsAltNames.size());
        arrayList.addAll(ipAltNames);
        arrayList.addAll(dnsAltNames);
        return arrayList;
    }

    public static List<String> getSubjectAltNames(X509Certificate certificate, int type) {
        List names = new ArrayList();
        try {
            // Each entry is a list whose first element is the Integer name type and whose second
            // is the value. Entries that are null, shorter than two, or hold a null type or value
            // are skipped. A certificate without the extension, or one that fails to parse, gives
            // an empty list.
            Collection<List<?>> subjectAlternativeNames = certificate.getSubjectAlternativeNames();
            if (subjectAlternativeNames == null) {
                return Collections.emptyList();
            }
            for (List<?> list : subjectAlternativeNames) {
                if (list != null) {
                    if (list.size() >= 2) {
                        Integer num = (Integer) list.get(0);
                        if (num != null) {
                            if (num.intValue() == type) {
                                String str = (String) list.get(1);
                                if (str != null) {
                                    names.add(str);
                                }
                            }
                        }
                    }
                }
            }
            return names;
        } catch (CertificateParsingException unused) {
            return Collections.emptyList();
        }
    }

    public final boolean matchesDomain(String hostname, String pattern) {
        // Null or empty inputs, a leading dot, or a trailing double dot on either side never
        // match.
        if (hostname == null || hostname.length() == 0 || hostname.startsWith(".") || hostname.endsWith("..") || pattern == null || pattern.length() == 0 || pattern.startsWith(".")) {
            return false;
        }
        if (pattern.endsWith("..")) {
            return false;
        }
        // Adding a final dot to both sides lets "example.com" and "example.com." compare equal.
        if (!hostname.endsWith(".")) {
            hostname = new StringBuilder().insert(0, hostname).append('.').toString();
        }
        if (!pattern.endsWith(".")) {
            pattern = new StringBuilder().insert(0, pattern).append('.').toString();
        }
        pattern = pattern.toLowerCase(Locale.US);
        if (!pattern.contains("*")) {
            return hostname.equals(pattern);
        }
        // only a single leading wildcard label is supported
        if (pattern.startsWith("*.") && pattern.indexOf(42, 1) == -1) {
            // A shorter hostname leaves the wildcard nothing to cover: "*.example.com." has 14
            // characters, so "example.com." with 12 fails here.
            if (hostname.length() < pattern.length()) {
                return false;
            }
            if ("*.".equals(pattern)) {
                return false;
            }
            // Dropping only the asterisk keeps the leading dot, so the suffix test demands a label
            // boundary before the fixed part.
            pattern = pattern.substring(1);
            if (!hostname.endsWith(pattern)) {
                return false;
            }
            int length = hostname.length() - pattern.length();
            if (length > 0 && hostname.lastIndexOf(46, length - 1) != -1) {
                return false;
            }
            return true;
        }
        return false;
    }
}
