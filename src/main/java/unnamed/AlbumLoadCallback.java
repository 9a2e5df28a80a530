/*
 * Handles the result of an album load for a picture selector activity. When any albums arrive, it
 * marks the first one checked and, if that folder has at least as many images as the list `g`
 * currently returns, passes those images and the albums on. It then binds whatever list `g` holds
 * to the object from `i`, if there is one, and sets a view's visibility from that list's size.
 * Every call ends by sending empty message 1, whether or not albums were found.
 */
package unnamed;

import com.luck.picture.lib.PictureSelectorActivity;

import java.util.ArrayList;
import java.util.List;

public class AlbumLoadCallback implements MediaLoader.LoadListener {
    public final PictureSelectorActivity activity;

    public AlbumLoadCallback(PictureSelectorActivity pictureSelectorActivity) {
        this.activity = pictureSelectorActivity;
    }

    @Override
    public void onAlbumsLoaded(List<MediaFolder> albums) {
        if (albums.size() > 0) {
            PictureSelectorActivity.a(this.activity, albums);
            MediaFolder folder = albums.get(0);
            folder.setChecked(true);
            List<ImageItem> imageItems = folder.getImages();
            // The images are replaced only when the first folder has at least as many. For
            // example, 12 images against 10 held replaces them, while 8 against 10 keeps the held
            // ones and skips `bindFolders`.
            if (imageItems.size() >= PictureSelectorActivity.g(this.activity).size()) {
                PictureSelectorActivity.b(this.activity, imageItems);
                PictureSelectorActivity.h(this.activity).bindFolders(albums);
            }
        }
        if (PictureSelectorActivity.i(this.activity) != null) {
            // An empty list stands in for null here, so `bindImages` and the size check below
            // always get a list.
            if (PictureSelectorActivity.g(this.activity) == null) {
                PictureSelectorActivity.b(this.activity, new ArrayList());
            }
            PictureSelectorActivity.i(this.activity).bindImages(PictureSelectorActivity.g(this.activity));
            // 4 = View.INVISIBLE, 0 = View.VISIBLE
            PictureSelectorActivity.j(this.activity).setVisibility(PictureSelectorActivity.g(this.activity).size() > 0 ? 4 : 0);
        }
        PictureSelectorActivity.a(this.activity).sendEmptyMessage(1);
    }
}
