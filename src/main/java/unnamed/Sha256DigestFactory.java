/*
 * Pool factory that gives each new DigestHolder its own SHA-256 MessageDigest. Java platforms must
 * provide SHA-256, and the checked lookup failure is rethrown as unchecked.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Sha256DigestFactory implements FactoryPools.Factory<KeyDigestGenerator.DigestHolder> {
    public final KeyDigestGenerator generator;

    public Sha256DigestFactory(KeyDigestGenerator generator) {
        this.generator = generator;
    }

    @Override
    public KeyDigestGenerator.DigestHolder create() {
        try {
            return new KeyDigestGenerator.DigestHolder(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
