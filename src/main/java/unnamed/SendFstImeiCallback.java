package unnamed;

/**
 * Answer of /wead/active (envelope only): only logged.
 */
public class SendFstImeiCallback extends ResultCallback5 {

    public final GameManager host;

    public SendFstImeiCallback(GameManager host, Object owner) {
        super(owner);
        this.host = host;
    }

    @Override
    public void onResult(int code, String msg, Object... data) {
        Logger2.info(host.tag, "send fst imei result: " + code + " " + msg);
    }
}
