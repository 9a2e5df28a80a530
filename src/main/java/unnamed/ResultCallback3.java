/*
 * Callback that reports an outcome as an error string plus integer code.
 */
package unnamed;

public interface ResultCallback3 {
    public void onStatus(String errStr, int errCode);

}
