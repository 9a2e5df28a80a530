/*
 * Callback that receives a result value together with the source that produced it.
 */
package unnamed;

public interface Callback3 {
    /**
     * value is an untyped Object, so implementors must cast it themselves.
     */
    void onResult(CallbackSource source, Object value);
}
