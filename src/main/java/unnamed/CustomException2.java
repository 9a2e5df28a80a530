/*
 * Checked exception that carries only a message string, passed through to Exception.
 */
package unnamed;

public class CustomException2 extends Exception {
    public static final long serialVersionUID = 1L;

    public CustomException2(String exceptionStr) {
        super(exceptionStr);
    }
}
