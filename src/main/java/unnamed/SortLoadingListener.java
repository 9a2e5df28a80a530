/*
 * Lets a sort control ask whether loading is in progress and report a sort change as an int.
 */
package unnamed;

public interface SortLoadingListener {
    boolean getLoading();

    void onSortChange(final int i);
}
