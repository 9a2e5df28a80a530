package unnamed;

/**
 * Registers a group of managers with the registry it is given (BizManagerLoader: the business managers).
 */
public interface ManagerLoader {

    void registerManagers(ManagerRegistry registry);
}
