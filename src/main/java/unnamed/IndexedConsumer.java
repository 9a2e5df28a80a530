package unnamed;

/**
 * Receives a result code (0 success) with its value, e.g. a payment channel's answer and reason.
 */
public interface IndexedConsumer<T> {

    void accept(int code, T value);
}
