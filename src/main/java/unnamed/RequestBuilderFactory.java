/*
 * Produces a Keyed result for an image request from a model, a preview, a URI with an extra
 * object, or a thumbnail source.
 */
package unnamed;

import android.net.Uri;

public interface RequestBuilderFactory {
    Keyed loadModel(ImageRequest request, Object model);
    Keyed loadPreview(ImageRequest request, Object model);
    Keyed loadUri(ImageRequest request, Uri uri, Object obj);
    Keyed loadThumbnail(ImageRequest request, Object model);
}
