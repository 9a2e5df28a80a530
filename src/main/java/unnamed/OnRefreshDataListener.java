package unnamed;

/**
 * Pull-to-refresh of a data list was triggered.
 */
public interface OnRefreshDataListener {

    void onRefresh();
}
