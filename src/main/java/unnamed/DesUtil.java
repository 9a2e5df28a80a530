/*
 * Encrypts or decrypts text with DES, using the key string's bytes as the raw key. Decrypting
 * Base64-decodes the content first; encrypting UTF-8-encodes it and returns Base64 text.
 */
package unnamed;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class DesUtil {

    public static String crypt(int opmode, String content, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(opmode, keySpec);
            byte[] data;
            if (opmode == Cipher.DECRYPT_MODE) {
                data = Base64Util.decode(content);
            } else {
                data = content.getBytes("UTF-8");
            }
            byte[] bytes = cipher.doFinal(data);
            return (opmode == Cipher.DECRYPT_MODE) ? new String(bytes) : Base64Util.encode(bytes);
        } catch (Exception e) {
            return null;
        }
    }

}
