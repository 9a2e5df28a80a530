package unnamed;

/**
 * Request signature: the MD5 (lower-case hex) of the joined values the server signs too.
 */
public final class SignUtils {

    private SignUtils() {
    }

    public static String sign(String content) {
        return CryptoUtils.md5(content);
    }
}
