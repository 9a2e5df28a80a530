package unnamed;

/**
 * Loads native libraries by name.
 */
public interface LibraryLoader {

    /**
     * @param library the library to be loaded
     */
    void loadLibrary(String library);
}
