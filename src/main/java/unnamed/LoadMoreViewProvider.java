/*
 * Footer contract: a layout id, a child view id for each state, and the end view's id.
 */
package unnamed;

public interface LoadMoreViewProvider {
    int getLayoutId();

    int getViewIdForState(int state);

    int getEndViewId();
}
