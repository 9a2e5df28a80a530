package unnamed;

/**
 * Contract for objects that attach with register and detach with unRegister.
 */
public interface Registrable {
    void register();
    void unRegister();
}
