/*
 * isEnabled never returns a value, because throw null raises a NullPointerException on every call.
 */
package unnamed;

public class StubBooleanProvider {

    public boolean isEnabled() {
        throw null;
    }
}
