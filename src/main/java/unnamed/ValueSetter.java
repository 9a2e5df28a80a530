package unnamed;

/**
 * Receives a count, a label and two flags.
 * 
 */
public interface ValueSetter {

    /**
     * sets given {@code count}
     * 
     * @param count value to set
     */
    void setCount(int count);

    /**
     * sets given {@code label}
     * 
     * @param label value to set
     */
    void setLabel(String label);

    /**
     * sets the visible flag
     * 
     * @param visible value to set
     */
    void setVisible(boolean visible);

    /**
     * sets the enabled flag
     * 
     * @param enabled value to set
     */
    void setEnabled(boolean enabled);
}
