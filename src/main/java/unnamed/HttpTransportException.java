/*
 * Exception for HTTP transport failures that carries an optional status code and detail text, both
 * also folded into the message.
 */
package unnamed;

public class HttpTransportException extends Exception {

	public static final long serialVersionUID = -6320569206365033676L;

    public int statusCode;
    public String detail;

	public HttpTransportException(Integer statusCode, String detail) {
		super(buildMessage(statusCode, detail));
        // A null status code is stored as 0, while the message simply leaves out the bracketed
        // code.
        this.statusCode = statusCode != null ? statusCode : 0;
		this.detail = detail;
	}

	/**
	 * For example, (404, "Not Found") gives "Http Transport error[404] : Not Found", and (null,
	 * null) gives "Http Transport error : ".
	 */
	private static String buildMessage(Integer statusCode, String name) {
		StringBuilder sb = new StringBuilder();
		sb.append("Http Transport error");
		if (statusCode != null) {
			sb.append("[");
			sb.append(statusCode);
			sb.append("]");
		}
		sb.append(" : ");
		if (name != null) {
			sb.append(name);
		}
		return sb.toString();
	}

    public int getStatusCode() {
        return statusCode;
    }

    public String getDetail() {
        return detail;
    }
}
