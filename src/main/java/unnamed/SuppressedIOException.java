/*
 * Carries an IOException as its cause and lets later IOExceptions replace it, attaching the
 * previous one to the new one as suppressed. Throwable.addSuppressed is looked up by reflection
 * once, at class load. If the lookup or the call fails, chaining is skipped silently.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class SuppressedIOException extends Exception {
    public static final Method addSuppressedMethod;
    public IOException ioException;

    static {
        // getDeclaredMethod throws on runtimes that lack addSuppressed; the field then stays null.
        Method addSuppressed = null;
        try {
            Class<?>[] classArr = new Class[1];
            classArr[0] = Throwable.class;
            addSuppressed = Throwable.class.getDeclaredMethod("addSuppressed", classArr);
        } catch (Exception e) {
        }
        addSuppressedMethod = addSuppressed;
    }

    public SuppressedIOException(IOException ioException) {
        // The constructor's exception stays the getCause() result even after setIoException
        // replaces the field.
        super(ioException);
        this.ioException = ioException;
    }

    public IOException getIoException() {
        return this.ioException;
    }

    public void setIoException(IOException newIoException) {
        // Order matters: the old exception is attached before the field is overwritten, so after A
        // then B, B holds A as suppressed and getIoException returns B.
        addSuppressed(newIoException, this.ioException);
        this.ioException = newIoException;
    }

    public final void addSuppressed(IOException exception, IOException suppressed) {
        if (addSuppressedMethod == null) {
            return;
        }
        try {
            // Passing null, or the same exception twice, makes addSuppressed throw; that arrives
            // wrapped as InvocationTargetException and is dropped.
            addSuppressedMethod.invoke(exception, suppressed);
        } catch (IllegalAccessException | InvocationTargetException e) {
        }
    }
}
