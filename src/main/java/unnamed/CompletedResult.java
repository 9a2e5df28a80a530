package unnamed;

/**
 * End of a request (after its success or failure) broadcast to IRequestResultEvent handlers: the
 * request (source), the result code (0 on success) and message.
 */
public class CompletedResult extends PropertyHolder {
    public String message;
    public int code;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }
}
