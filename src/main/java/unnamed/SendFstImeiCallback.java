/*
 * Receives the response of the first IMEI report for GameManager, and success and failure go
 * through the same path.
 */
package unnamed;

/**
 * Answer of /wead/active (envelope only): logged, then handed to the caller's callback.
 */
public class SendFstImeiCallback extends ResultCallback5 {

    public final GameManager host;
    public final ResultCallback5 callback;

    public SendFstImeiCallback(GameManager host, Object owner, ResultCallback5 callback) {
        super(owner);
        this.host = host;
        this.callback = callback;
    }

    @Override
    public void onResult(int code, String msg, Object... data) {
        Logger2.info(host.tag, "send fst imei result: " + code + " " + msg);
        if (callback != null) {
            // Code, message and data pass through unchanged, so the caller also sees failures.
            callback.onResult(code, msg, data);
        }
    }
}
