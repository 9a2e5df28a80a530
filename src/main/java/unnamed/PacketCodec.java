/*
 * Frames a DataPacket's key and data as length-prefixed bytes and reads them back, optionally
 * gzip-compressing and encrypting the data. encodePacket compresses first. When encrypted is set,
 * it then DES-encrypts the data with this instance's random secret and adds that secret
 * RSA-encrypted with a configured public key; packFields writes the frames. decodePacket reads the
 * frames in order and decrypts with the same secret before decompressing. Decoding therefore
 * relies on the secret held by this same instance, and the EncodedPacket's compressed flag records
 * whether compression actually happened.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.Locale;

public final class PacketCodec {
    /**
     * A random key generated in the constructor; encodePacket encrypts with it and decodePacket
     * decrypts with it, so both must see the same value.
     */
    public String secret;
    public boolean encrypted;

    public PacketCodec(boolean needEncrypt) {
        this.encrypted = needEncrypt;
        this.secret = KeyUtil.randomKey();
    }

    // each field is written as a five-digit decimal length followed by its bytes
    public static byte[] packFields(byte[]... fields) {
        // No fields yields null rather than an empty array.
        if (fields.length == 0) {
            return null;
        }
        ByteArrayOutputStream bArrayOS = null;
        DataOutputStream outputStream = null;
        byte[] tmpData = null;
        try {
            bArrayOS = new ByteArrayOutputStream();
            outputStream = new DataOutputStream(bArrayOS);
            for (int i = 0; i < fields.length; i++) {
                // A 3-byte field abc becomes the ASCII bytes 00003 followed by abc; Locale.US
                // keeps the length digits ASCII whatever the device locale.
                outputStream.write(String.format(Locale.US, "%05d", new Object[]{Integer.valueOf(fields[i].length)}).getBytes());
                outputStream.write(fields[i]);
            }
            outputStream.flush();
            // Any exception leaves tmpData null, so callers get null on a failure as well as on
            // empty input.
            tmpData = bArrayOS.toByteArray();
        } catch (Exception localException) {
        } finally {
            if (bArrayOS != null) {
                try {
                    bArrayOS.close();
                } catch (Exception localException2) {
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Exception localException3) {
                }
            }
        }
        return tmpData;
    }

    public final EncodedPacket encodePacket(DataPacket tPacket, boolean needCompress) {
        byte[] md;
        md = tPacket.key.getBytes();
        byte[] data = tPacket.data.getBytes();
        if (needCompress) {
            try {
                data = GzipUtil.compress(data);
            } catch (Exception e) {
                // If compression fails, the original bytes are sent and the returned flag tells
                // the decoder not to decompress.
                needCompress = false;
            }
        }
        if (this.encrypted) {
            // The secret travels as the second frame, RSA-encrypted with the configured public
            // key.
            byte[] keyEnc = RsaCipher.encrypt(this.secret, AlipayConfig.publicKey);
            data = DesCipher.encrypt(this.secret, data);
            // The encrypted layout is key, encrypted secret, encrypted data; the plain layout
            // below has only key and data.
            md = packFields(new byte[][]{md, keyEnc, data});
        } else {
            md = packFields(md, data);
        }
        return new EncodedPacket(needCompress, md);
    }

    public final DataPacket decodePacket(EncodedPacket packet) {
        String key = null;
        String data = null;
        byte[] buf = null;
        ByteArrayInputStream inputStream = null;
        try {
            inputStream = new ByteArrayInputStream(packet.bytes);
            buf = new byte[5];
            inputStream.read(buf);
            // Each frame starts with a five-character decimal length; for example, 00012 makes the
            // next 12 bytes the key.
            buf = new byte[Integer.parseInt(new String(buf))];
            inputStream.read(buf);
            key = new String(buf);
            buf = new byte[5];
            inputStream.read(buf);
            int length = Integer.parseInt(new String(buf));
            // A zero length leaves data null, which gives a packet with a key but no data.
            if (length > 0) {
                buf = new byte[length];
                inputStream.read(buf);
                if (this.encrypted) {
                    // Reverses the encoding order: decrypt first, then decompress, because
                    // encoding compressed before encrypting.
                    buf = DesCipher.decrypt(this.secret, buf);
                }
                if (packet.compressed) {
                    buf = GzipUtil.decompress(buf);
                }
                data = new String(buf);
            }
        } catch (Exception localException) {
            // Malformed lengths and cipher or gzip failures end here and yield null.
            return null;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception localException3) {
                }
            }
        }
        if (key == null && data == null) {
            return null;
        }
        return new DataPacket(key, data);
    }
}
