/*
 * Encrypts and decrypts byte arrays and strings with triple DES in CBC mode with PKCS5 padding.
 * The byte methods build the key from the string's bytes in the platform default charset and use
 * the same fixed eight-byte IV on every call, so encrypt and decrypt agree. The Base64 methods
 * wrap the byte methods. Every method swallows exceptions and returns null on any failure, so
 * callers must check for null.
 */
package unnamed;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Des加解密简单封装类
 */
public final class DesCipher {
    
    /** transformation */
    public static String TRANSFORMATION = "DESede/CBC/PKCS5Padding";
    
    /**
     * Des加密
     */
    public static byte[] encrypt(String secretKey, byte[] rawData) {
        byte[] encryptedData = null;
        try {
            // The key bytes come from getBytes() in the default charset. If the provider rejects
            // their length for DESede, init throws and the method returns null.
            SecretKeySpec key = new SecretKeySpec(secretKey.getBytes(), "DESede");
            // The IV is a fresh eight-byte array on every call, which matches the eight-byte DES
            // block size that CBC mode requires.
            IvParameterSpec ivSpec = new IvParameterSpec(new byte[8]);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key, ivSpec);
            // doFinal pads the input, so the output length is rounded up to the next multiple of
            // 8. For example, 5 input bytes give 8 output bytes.
            encryptedData = cipher.doFinal(rawData);
        } catch (Exception e) {
            // Nothing to do
        }
        return encryptedData;
    }
    
    /**
     * Des解密
     */
    public static byte[] decrypt(String secretKey, byte[] data) {
        byte[] rawData = null;
        try {
            SecretKeySpec key = new SecretKeySpec(secretKey.getBytes(), "DESede");
            IvParameterSpec ivSpec = new IvParameterSpec(new byte[8]);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key, ivSpec);
            // Input that is not a whole number of blocks, or that has bad padding, throws here and
            // leaves rawData null.
            rawData = cipher.doFinal(data);
        } catch (Exception e) {
            // Nothing to do
        }
        return rawData;
    }
    
    /**
     * Des加密, 返回Base64格式密文
     * @param secretKey 密钥
     * @param data 明文
     */
    public static String encryptToBase64(String secretKey, String data) {
        String encryptedData = null;
        try {
            // The string is turned into bytes with the default charset before encryption.
            encryptedData = Base64Util.encode(encrypt(secretKey, data.getBytes()));
        } catch (Exception e) {
            // Nothing to do
        }
        return encryptedData;
    }
    
    /**
     * Des解密, 传入Base64格式密文
     * @param secretKey 密钥
     * @param base64Data Base64密文
     */
    public static String decryptFromBase64(String secretKey, String base64Data) {
        String decryptedData = null;
        try {
            byte[] rawData = decrypt(secretKey, Base64Util.decode(base64Data));
            // If decrypt returned null, new String(null) throws. The catch then turns that into a
            // null result as well.
            decryptedData = new String(rawData);
        } catch (Exception e) {
            // Nothing to do
        }
        return decryptedData;
    }
}
