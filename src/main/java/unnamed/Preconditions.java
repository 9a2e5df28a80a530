/*
 * Message-free checks: requireNonNull throws NullPointerException on null and otherwise returns
 * its argument; checkArgument throws IllegalArgumentException on false.
 */
package unnamed;

public final class Preconditions {

    public static <T> T requireNonNull(T obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
        return obj;
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

}
