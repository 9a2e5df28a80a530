package unnamed;

import android.widget.Toast;

/**
 * Failure of a request broadcast to IRequestResultEvent handlers: the request (source), the error
 * code and message, and the payload parsed from the error reply, if any.
 */
public class FailureResponse extends PropertyHolder {
    public String message;
    public int code;
    /** How long a screen shows the message (Toast.LENGTH_SHORT or LENGTH_LONG). */
    public int duration = Toast.LENGTH_SHORT;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public String getErrorMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public int getErrorCode() {
        return code;
    }

    public int getDuration() {
        return duration;
    }
}
