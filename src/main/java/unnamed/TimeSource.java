/*
 * Abstracts reading the current time as a long value.
 */
package unnamed;

public interface TimeSource {
    long now();
}
