/*
 * Enum with three constants: SOURCE, TRANSFORMED and NONE.
 */
package unnamed;

public enum Kg {
    SOURCE,
    TRANSFORMED,
    NONE
}
