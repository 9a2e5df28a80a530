/*
 * Result callback that keeps an ErrorHost, hands the other argument to its superclass, and ignores
 * every result it receives.
 */
package unnamed;

public class TargetResultCallback extends ResultCallback5 {
    public final ErrorHost callback;

    public TargetResultCallback(ErrorHost payload, Object any) {
        super(any);
        this.callback = payload;
    }

    @Override
    public void onResult(int state, String stateMsg, Object... any) {
    }
}
