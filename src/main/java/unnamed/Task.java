/*
 * Single-method contract for a unit of work that runs when execute is called.
 */
package unnamed;

public interface Task {
    void execute();
}
