/*
 * Adds one mutable flag to PropertyHolder, set through setEnabled.
 */
package unnamed;

public class ToggleStateHolder extends PropertyHolder {
    public boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }


}
