// Stand-in for PictureSelector's entry point (com.luck.picture.lib.PictureSelector, library not served):
// hands the pick over to the system image chooser and reads its result back.
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class ImagePicker {
    public final Activity activity;
    public final Fragment fragment;

    private ImagePicker(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static ImagePickerBuilder create(Activity activity) {
        return new ImagePickerBuilder(new ImagePicker(activity, null));
    }

    public static ImagePickerBuilder create(Fragment fragment) {
        return new ImagePickerBuilder(new ImagePicker(fragment.getActivity(), fragment));
    }

    /**
     * Opens the chooser; the result comes back to the activity or fragment under requestCode.
     */
    void start(Intent intent, int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else if (activity != null) {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * The picked images of a chooser result: one per returned uri (several when multiple
     * selection was allowed). An empty list when nothing was picked.
     */
    public static List<ImageItem> obtainResult(Intent data) {
        List<ImageItem> images = new ArrayList<>();
        if (data == null) {
            return images;
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                Uri uri = clip.getItemAt(i).getUri();
                if (uri != null) {
                    images.add(new ImageItem(path(uri)));
                }
            }
        } else if (data.getData() != null) {
            images.add(new ImageItem(path(data.getData())));
        }
        return images;
    }

    /** A picked file is named by its path, as PictureSelector names it; other uris stand as they are. */
    private static String path(Uri uri) {
        return "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
    }

    public static List<ImageItem> getSelectedImages(Intent data) {
        return obtainResult(data);
    }

    public static List<ImageItem> obtainSelected(Intent data) {
        return obtainResult(data);
    }
}
