/*
 * Single-method contract for anything that can scroll back to its top.
 */
package unnamed;

public interface ScrollToTopable {

    void scrollToTop();
}
