/*
 * Contract for components that start their initialization when initialize is called.
 */
package unnamed;

public interface Initializable {

    /**
     * 开始初始化.
     */
    void initialize();
}
