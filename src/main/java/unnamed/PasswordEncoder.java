package unnamed;

/**
 * Password hashes sent at login and registration.
 */
public class PasswordEncoder {

    /**
     * Lowercase hex MD5 of the password.
     */
    public static String md5(String password) {
        return CryptoUtils.md5(password);
    }

    /**
     * The password for the linked TT account: the md5 password encrypted with the app's default
     * RSA public key (Base64). The account name is not part of it.
     */
    public static String buildTtPassword(String account, String pwdMd5) {
        byte[] encrypted = CryptoUtils.encryptWithDefaultKey(pwdMd5);
        return encrypted == null ? "" : new String(encrypted);
    }
}
