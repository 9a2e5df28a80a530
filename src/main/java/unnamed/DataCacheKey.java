/*
 * A cache key built from two keys, a source key and a signature. It feeds both into one message
 * digest and compares by both parts. Two keys are equal only when both parts are equal.
 */
package unnamed;

import android.support.annotation.NonNull;

import java.security.MessageDigest;

public final class DataCacheKey implements DigestKey {
  public final DigestKey sourceKey;
  public final DigestKey signature;

  public DataCacheKey(DigestKey sourceKey, DigestKey signature) {
    this.sourceKey = sourceKey;
    this.signature = signature;
  }

  @Override
  public void updateDigest(@NonNull MessageDigest messageDigest) {
    // Order matters: the source key is digested before the signature, so swapping the parts yields
    // a different digest.
    sourceKey.updateDigest(messageDigest);
    signature.updateDigest(messageDigest);
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof DataCacheKey) {
      DataCacheKey other = (DataCacheKey) o;
      return sourceKey.equals(other.sourceKey)
          && signature.equals(other.signature);
    }
    return false;
  }

  @Override
  public int hashCode() {
    int result = sourceKey.hashCode();
    // Combines the two hashes with the usual multiplier 31. For example, hashes 1 and 2 give 31 *
    // 1 + 2 = 33.
    result = 31 * result + signature.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "DataCacheKey{"
        + "sourceKey=" + sourceKey
        + ", signature=" + signature
        + '}';
  }
}
