/*
 * Empty generic interface carrying two type parameters and no members.
 */
package unnamed;

public interface TypePair<T1, T2> {}
