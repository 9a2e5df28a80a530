package unnamed;

/**
 * A reply or JS bridge payload that cannot be read as expected.
 */
public class H5Exception extends Exception {

    public H5Exception(String message) {
        super(message);
    }
}
