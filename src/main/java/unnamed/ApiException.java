/*
 * Checked exception carrying a numeric code and message; getCode returns the stored code.
 */
package unnamed;

public class ApiException extends Exception {
    public int code;
    public String message;

    public ApiException(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }
}
