package unnamed;

import android.view.View;

/**
 * A folder row's click: marks that folder as the one shown and hands its name and items to the
 * adapter's listener. Nothing happens while no listener is set.
 */
public class FolderClickListener implements View.OnClickListener {
    public final AlbumFolderAdapter adapter;
    public final LocalMediaFolder folder;

    public FolderClickListener(AlbumFolderAdapter adapter, LocalMediaFolder folder) {
        this.adapter = adapter;
        this.folder = folder;
    }

    @Override
    public void onClick(View view) {
        if (AlbumFolderAdapter.getListener(adapter) == null) {
            return;
        }
        for (Object other : AlbumFolderAdapter.getFolders(adapter)) {
            ((LocalMediaFolder) other).setChecked(false);
        }
        folder.setChecked(true);
        adapter.notifyDataSetChanged();
        AlbumFolderAdapter.getListener(adapter).onFolderSelect(folder.getName(), folder.getImages());
    }
}
