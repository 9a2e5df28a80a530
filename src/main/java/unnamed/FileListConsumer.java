/*
 * Consumer that, when given a list of files, hands them together with the stored activity and list
 * to PictureBaseActivity.a.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.luck.picture.lib.PictureBaseActivity;

import java.io.File;
import java.util.List;

public class FileListConsumer implements Consumer<List<File>> {
    public final PictureBaseActivity activity;
    public final List list;

    public FileListConsumer(PictureBaseActivity activity, List list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void accept(@NonNull List<File> files) throws Exception {
        PictureBaseActivity.a(this.activity, this.list, files);
    }
}
