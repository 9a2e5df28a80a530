/*
 * Serializable holder for a labelled value with an enabled flag and a position, size and scale.
 * Its fields are public, and most also have setters.
 */
package unnamed;

import java.io.Serializable;

public class ConfigEntry implements Serializable{
    public String label;
    public String value;
    public boolean enabled;
    public int top;
    public int left;
    public int width;
    public int height;
    public float scale;

    /**
     * Every field keeps its default: null strings, false and zeros.
     */
    public ConfigEntry(){

    }

    /**
     * Only value and enabled are set here; label stays null and the geometry fields stay zero
     * until their setters run.
     */
    public ConfigEntry(String value, boolean enabled) {
        this.value = value;
        this.enabled = enabled;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }


    public void setTop(int top) {
        this.top = top;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setScale(float scale){
        this.scale = scale;
    }

}
