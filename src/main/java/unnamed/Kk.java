/*
 * Deprecated interface that only combines Nk and Jk, with no members.
 */
package unnamed;

@Deprecated
public interface Kk extends Nk, Jk {
}
