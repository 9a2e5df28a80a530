/*
 * A cache that stores nothing: lookups return null, and writes are dropped without calling the
 * writer.
 */
package unnamed;

import java.io.File;

public class NullCache implements mi {
    @Override
    public File a(Pg key) {
        return null;
    }

    @Override
    public void a(Pg key, mi.b writer) {
    }
}
