/*
 * Helpers for hashing and public-key encryption. MD5 digests of a string, a stream or a file are
 * turned into lowercase hex by toHexChars, and file hashing opens a stream that md5Stream then
 * closes. rsaEncrypt parses a Base64 public key with loadPublicKey, encrypts with
 * RSA/ECB/PKCS1Padding and returns the ciphertext Base64-encoded; encryptWithDefaultKey supplies
 * an embedded key. Failures are logged and come back as null, except in md5(String), which
 * rethrows.
 */
package unnamed;

import android.util.Base64;

import com.fenrelor.syb.volley1.utils.ByteUtils;
import com.yiyou.gamesdk.util.CoreUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public class CryptoUtils {

    public static final String TAG = "fla";

    /**
     * <pre>
     * 使用MD5十六进制散列整个文件的数据
     * </pre>
     */
    public static String md5File(File file) {
        try {
            return md5Stream(new FileInputStream(file));
        } catch (FileNotFoundException e) {
            Logger2.warn(TAG, "md5 file " + file.getAbsolutePath() + " failed:" + e.getMessage());
            // Only a file that cannot be opened is handled here; read errors become null inside
            // md5Stream.
            return null;
        }
    }

    /**
     * Lowercase hex alphabet, indexed by a 4-bit value from 0 to 15.
     */
    public static final char[] HEX_DIGITS = new char[] { '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

    /**
     * 字符串的MD5运算
     *
     * @param string 待运算的字符串
     * @return 字符串的MD5摘要
     */
    public static String md5(String string) {
        if (null == string) {
            return null;
        }
        // getBytes uses the platform default charset, so the same text can hash differently under
        // another charset; any failure is rethrown unchecked.
        try {
            // 获得MD5摘要算法的 MessageDigest 对象
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            // 使用指定的字节更新摘要
            mdInst.update(string.getBytes());
            byte[] md = mdInst.digest();
            // MD5 gives 16 bytes, so the result is always 32 hex characters.
            return new String(toHexChars(md));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 流数据的MD5运算
     *
     * @param inStream 输入流
     *
     * @return 输入流的MD5摘要
     */
    public static String md5Stream(InputStream inStream) {
        try {
            // 分配缓存
            byte[] buf = new byte[8192];

            // 获得MD5摘要算法的 MessageDigest 对象
            MessageDigest mdInst = MessageDigest.getInstance("MD5");

            // Reads up to 8192 bytes at a time until read returns -1, and feeds the digest only
            // the readCount bytes actually filled.
            for (;;) {
                int readCount = inStream.read(buf);
                if (readCount < 0)
                    break;
                mdInst.update(buf, 0, readCount);
            }
            byte[] md = mdInst.digest();
            return new String(toHexChars(md));
        } catch (Exception e) {
            Logger2.exception(TAG, "md5 e = ", e);
            return null;
        } finally {
            // The stream is closed on every path, so callers must not use it after this call.
            if (null != inStream) {
                try {
                    inStream.close();
                } catch (IOException e) {
                    Logger2.exception(TAG, "md5 e = ", e);
                }
            }
        }
    }

    /*
     * RSA加密-使用默认公钥
     */
    public static byte[] encryptWithDefaultKey(String content) {
        // Returns Base64 text bytes, or null if the key or the encryption fails.
        byte[] result = rsaEncrypt(content.getBytes(),
                "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAnkIlZm63jRG4OxITLiqD+m455xz6xkmJC9T6xfwMI1XN0D3mskoelZ0kkwtV7AZfZEQtzyho3+/OAMVTYuOokvh1i/LoQDGeZq11BWTnEDTY5LLD/wDlIFwszPaN+EO3re2+kVrcuNz8YYqG3Zt4CJvZNlNX/mW8ZTMi+4CDydogsdaLYnkQK/QBx+yDOcLgOjF3083cSK4ddcCLsYFRj+pG+VlsfV8/u+6oxnuiS/Rkmq6rb6JIMO9lmW0gtzbxq9EYKv/+TnvJa1whfNsG6WFKWmzONk9DGZNOa8pe+AJCCaGXlz9T+4eqMXU92m37+f8L4SsjTH7pAicBcA9odQIDAQAB");
        return result;
    }

    public static char[] toHexChars(byte[] data) {
        int n = data.length;
        // Two hex characters per input byte, so n << 1 is 2n; an empty array gives an empty
        // result.
        char[] out = new char[n << 1];

        // two characters form the hex value.
        for (int i = 0, j = 0; i < n; i++) {
            // Masking before the shift drops the byte's sign extension: for 0xA7 (-89), 0xF0 & -89
            // is 0xA0, which shifts to 10 → 'a', and 0x0F & -89 is 7 → '7', giving "a7".
            out[j++] = HEX_DIGITS[(0xF0 & data[i]) >>> 4];
            out[j++] = HEX_DIGITS[0x0F & data[i]];
        }
        return out;
    }

    /**
     * RSA加密
     */
    public static byte[] rsaEncrypt(byte[] data, String publicKeyStr) {
        try {
            // PKCS#1 v1.5 padding limits the data to the key's modulus length minus 11 bytes;
            // longer input makes doFinal throw, and the last catch turns that into null.
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            RSAPublicKey rsaPublicKey = loadPublicKey(publicKeyStr);
            if (rsaPublicKey != null) {
                cipher.init(Cipher.ENCRYPT_MODE, rsaPublicKey);
                byte[] resault = cipher.doFinal(data);
                // The caller gets Base64 bytes, not raw ciphertext; with DEFAULT flags the encoder
                // inserts line breaks.
                return Base64.encode(resault, Base64.DEFAULT);
            }
        } catch (NoSuchAlgorithmException e) {
            Logger2.debug(TAG, "sign: 无此加密算法" + e.toString());
            return null;
        } catch (NoSuchPaddingException e) {
            Logger2.debug(TAG, "sign: NoSuchPaddingException" + e.toString());
            return null;
        } catch (InvalidKeyException e) {
            Logger2.debug(TAG, "sign: 加密公钥非法" + e.toString());
            return null;
        } catch (Exception e) {
            Logger2.debug(TAG, "sign:" + e.toString());
            return null;
        }
        // Reached only when loadPublicKey returned null.
        return null;
    }

    /**
     * 从字符串中加载公钥
     */
    public static RSAPublicKey loadPublicKey(String publicKeyStr) {
        try {
            // The string must be Base64 of a DER X.509 SubjectPublicKeyInfo, which is the format
            // X509EncodedKeySpec expects.
            byte[] buffer = Base64.decode(publicKeyStr, Base64.DEFAULT);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(buffer);
            return (RSAPublicKey) keyFactory.generatePublic(keySpec);
        } catch (NoSuchAlgorithmException e) {
            Logger2.debug(TAG, "loadPublicKeyByStr: 无此算法" + e.toString());
        } catch (InvalidKeySpecException e) {
            Logger2.debug(TAG, "loadPublicKeyByStr: 公钥非法" + e.toString());
        } catch (NullPointerException e) {
            Logger2.debug(TAG, "loadPublicKeyByStr: 公钥数据为空" + e.toString());
        }
        return null;
    }

    public static String encryptRsaHex(String apkPath, String contentString) {
        // Gives CoreUtil the content bytes through setKey, then encrypts those same bytes with
        // encryptRsa and returns the result as hex through bytesToHexString.
        CoreUtil.getInstance().setKey(contentString.getBytes());
        return ByteUtils.bytesToHexString(CoreUtil.getInstance().encryptRsa(contentString.getBytes()));
    }
}
