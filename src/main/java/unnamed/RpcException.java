/*
 * A runtime exception carrying a numeric code, a message and an optional detail. Its superclass
 * message is built from the code and the message.
 */
package unnamed;

public class RpcException extends RuntimeException {
    public static final long serialVersionUID = -2875437994101380406L;

    public int code;

    public String message;

    public String detail;

    public RpcException(Integer code, String message) {
        super(buildMessage(code, message));
        this.code = code;
        this.message = message;
    }

    public RpcException(Integer code, String message, Throwable cause) {
        super(buildMessage(code, message), cause);
        this.code = code;
        this.message = message;
    }

    /**
     * For code 404 and message "x" this yields "RPCException: [404] : x". A null code drops the
     * bracketed part, and a null message leaves the text ending in " : ".
     */
    public static String buildMessage(Integer code, String message) {
        StringBuilder sb = new StringBuilder();
        sb.append("RPCException: ");
        if (code != null) {
            sb.append("[").append(code).append("]");
        }
        sb.append(" : ");

        if (message != null) {
            sb.append(message);
        }

        return sb.toString();
    }

    /**
     * The detail is not part of the built message; it is only kept in the field.
     */
    public void setDetail(String detail) {
        this.detail = detail;
    }
}
