/*
 * Dialog button handler that, whichever button is pressed, starts a bitmap fetch for imageUrl
 * through the shared ImageLoader. It hands itself to the callback, which can then read the stored
 * presenter, activity, label and subtitle.
 */
package unnamed;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;

public class ImageClickListener implements DialogInterface.OnClickListener
{
    public final H5gManager presenter;
    public final String imageUrl;
    public final FragmentActivity activity;
    public final String label;
    public final String subtitle;

    public ImageClickListener(H5gManager presenter, String imageUrl, FragmentActivity activity, String label, String subtitle)
    {
        this.presenter = presenter;
        this.imageUrl = imageUrl;
        this.activity = activity;
        this.label = label;
        this.subtitle = subtitle;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // The loader is looked up on each click rather than kept in a field.
        ImageLoader imageLoader = ServiceLocator.get(ImageLoader.class);
        imageLoader.fetchBitmap(imageUrl, new BitmapFetchCallback(this));
    }
}
