package unnamed;

import android.support.annotation.NonNull;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface DigestKey {
    public static final Charset charset = Charset.forName("UTF-8");

    // Required.
    @Override
    abstract boolean equals(Object object);

    @Override
    abstract int hashCode();

    /**
     * Update the digest associated with this key. The updated digest can be obtained by calling
     * {@link java.security.MessageDigest#digest()} or {@link java.security.MessageDigest#digest(byte[])}.
     * @param messageDigest The message digest that will be used to generate the result {@link java.security.MessageDigest}
     *                      for this key.
     */
    abstract void updateDigest(@NonNull MessageDigest messageDigest);
}
