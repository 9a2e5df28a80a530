/*
 * Contract for objects that give a string label through getLabel.
 */
package unnamed;

public interface Labeled {

	public String getLabel();

}
