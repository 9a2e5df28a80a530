/*
 * Reports each event to the keyed listener, if set, with the stored name, the flag and the second
 * string as translated by CodeMapper; the first string is ignored.
 */
package unnamed;

public class KeyedListener extends RequestListenerBase {
    public final KeyedResultListener listener;
    public String name;

    public KeyedListener(String str, KeyedResultListener listener) {
        this.listener = listener;
        setName(str);
    }

    @Override
    public void onEvent(String str, String str2, boolean z) {
        KeyedResultListener listener = this.listener;
        if (listener != null) {
            listener.onResult(this.name, CodeMapper.map(str2), z);
        }
    }

    public void setName(String str) {
        this.name = str;
    }
}
