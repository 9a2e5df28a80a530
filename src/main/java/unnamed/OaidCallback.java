package unnamed;

/**
 * Keeps the OAID the device reports, for requests that send it.
 */
public class OaidCallback implements OaidHelper.OaidCallback {
    public static String oaid = "";

    @Override
    public void onOaidReady(String value) {
        oaid = value == null ? "" : value;
    }
}
