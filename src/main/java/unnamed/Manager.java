package unnamed;

/**
 * A manager registered in ServiceLocator under its service interface. ServiceLocator.manage creates
 * the managers and calls init on each; onMemoryLow is forwarded from the application.
 */
public interface Manager {

    void init();

    void uninit();

    void onMemoryLow();
}
