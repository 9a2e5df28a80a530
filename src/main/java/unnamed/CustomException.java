/*
 * Unchecked exception that carries only a message.
 */
package unnamed;

public class CustomException extends RuntimeException {

    public CustomException(String s) {
        super(s);
    }
}
