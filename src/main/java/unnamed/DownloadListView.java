package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The list of the download history screen: downloading and downloaded games, one row each.
 */
public class DownloadListView extends ListView {
    public DownloadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
