package unnamed;

import android.os.Message;

/**
 * Receives the EventBus messages it registered for: what is the message id, obj its payload.
 */
public interface MessageCallback {

    void call(Message msg);
}
