/*
 * Declares no members; it only extends DialogBuilder.
 */
package unnamed;

public interface ResultListener2 extends DialogBuilder {

}
