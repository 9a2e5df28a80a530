/*
 * Checked exception carrying only a detail message.
 */
package unnamed;

public class SimpleException extends Exception {

    public static final long serialVersionUID = 1L;

    public SimpleException(String detailMessage) {
        super(detailMessage);
    }

}
