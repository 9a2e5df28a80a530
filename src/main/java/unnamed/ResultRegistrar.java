/*
 * Registers one completion Callback whose onComplete takes no arguments.
 */
package unnamed;

public interface ResultRegistrar {
    void setCallback(Callback callback);

    public interface Callback {
        void onComplete();
    }
}
