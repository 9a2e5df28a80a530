package unnamed;

/**
 * The download rows shown in their list view.
 */
public class DownloadHistoryAdapter extends DownloadAdapter {
    public final DownloadListView listView;

    public DownloadHistoryAdapter(DownloadListView listView) {
        this.listView = listView;
        listView.setAdapter(this);
    }
}
