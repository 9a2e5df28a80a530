/*
 * ListView adapter over a mixed list whose rows are single padded TextViews; the text shown
 * depends on each item's runtime type.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.model.GameInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of downloads: a local download record (GameDownloadInfo) shows its game and progress, a
 * game downloaded before (GameInfo) its name.
 */
public class DownloadAdapter extends BaseAdapter {
    public List<Object> items = new ArrayList<>();

    /**
     * Swaps the list without notifying the view; use refreshItems when rows on screen must change.
     * The list must be non-null, because getCount reads its size.
     */
    public void setItems(List<Object> items) {
        this.items = items;
    }

    public void refreshItems(List<Object> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so an id does not follow its item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled TextView is reused instead of inflating a new row, and it gets 16dp of
        // padding on every side.
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        int pad = UiUtils.dipToPx(parent.getContext(), 16F);
        row.setPadding(pad, pad, pad, pad);
        Object item = items.get(position);
        if (item instanceof GameDownloadInfo) {
            GameDownloadInfo info = (GameDownloadInfo) item;
            // The float progress is truncated, not rounded: 42.7 shows as 42%.
            row.setText(info.gameName + "  " + (int) info.progress + "%");
        } else if (item instanceof GameInfo) {
            row.setText(((GameInfo) item).getGameName());
        }
        return row;
    }
}
