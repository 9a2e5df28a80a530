/*
 * Pools bitmaps for reuse by exact width, height and Bitmap.Config. Both get and put turn those
 * three values into a lookup key and pass it to a grouped map, and removeLast lets that map decide
 * which bitmap to give up. Keys are not allocated for each lookup: KeyPool hands out a recycled
 * Key, resets it with set, and offer returns it to the pool. Because equals and hashCode read
 * these mutable fields, a key's values must not change while a hashed collection holds it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.support.annotation.VisibleForTesting;

public class BitmapAttributeStrategy implements BitmapPool2 {
    public final KeyPool keyPool = new KeyPool();
    public final GroupedLinkedMap<Key, Bitmap> groupedCache
            = new GroupedLinkedMap<BitmapAttributeStrategy.Key, Bitmap>();

    public static String keyOf(Bitmap bitmap) {
        return buildKey(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
    }

    @Override
    public Bitmap get(int width, int height, Bitmap.Config config) {
        // A bitmap matches only on identical width, height and config, so a 100x100 ARGB_8888
        // request does not match a 100x100 RGB_565 bitmap.
        Key key = keyPool.get(width, height, config);
        return groupedCache.get(key);
    }

    @Override
    public void put(Bitmap bitmap) {
        Key key = keyPool.get(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        groupedCache.put(key, bitmap);
    }

    @Override
    public Bitmap removeLast() {
        return groupedCache.removeLast();
    }

    @Override
    public String logBitmap(Bitmap bitmap) {
        return keyOf(bitmap);
    }

    @Override
    public String logBitmap(int width, int height, Bitmap.Config config) {
        return buildKey(width, height, config);
    }

    @Override
    public int getSize(Bitmap bitmap) {
        return BitmapSizeCalculator.calculate(bitmap);
    }

    @Override
    public String toString() {
        return "AttributeStrategy:\n  " + groupedCache;
    }

    @VisibleForTesting
    /* package */ static class KeyPool extends KeyPoolBase<Key> {
        public KeyPool() {
        }

        public Key get(int width, int height, Bitmap.Config config) {
            Key result = get();
            result.set(width, height, config);
            return result;
        }

        @Override
        public Key create() {
            return new Key(this);
        }

    }

    @VisibleForTesting
    /* package */ static class Key implements PoolKey {
        public final KeyPool pool;
        public int width;
        public int height;
        public Bitmap.Config config;

        public Key(KeyPool pool) {
            this.pool = pool;
        }

        public void set(int width, int height, Bitmap.Config config) {
            this.width = width;
            this.height = height;
            this.config = config;
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof Key) {
                Key other = (Key) o;
                // Config is compared by reference, which is correct because Bitmap.Config is an
                // enum; a null config equals only another null config.
                return width == other.width
                        && height == other.height
                        && config == other.config;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Example: 10x20 with a null config gives 10*31+20 = 330, then 330*31+0 = 10230. Equal
            // keys always hash the same because both methods use the same three fields.
            int result = width;
            result = 31 * result + height;
            result = 31 * result + (config != null ? config.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return buildKey(width, height, config);
        }

        @Override
        public void offer() {
            pool.offer(this);
        }
    }

    /**
     * Text form shared by logging and Key.toString. For 100x50 ARGB_8888 it gives "[100x50],
     * ARGB_8888", and a null config prints as "null".
     */
    public static String buildKey(int width, int height, Bitmap.Config config) {
        return "[" + width + "x" + height + "], " + config;
    }
}
