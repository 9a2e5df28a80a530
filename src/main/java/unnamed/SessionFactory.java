/*
 * Creates a Session from a long session id and an int user code.
 */
package unnamed;

public interface SessionFactory {
    Session create(final long sessionId, final int userCode);
}
