/*
 * Builds Keyed request descriptors for image requests and is kept as a lazily created singleton.
 * Thumbnail and model descriptors combine the source URI string with the size, transform and
 * decode options. The thumbnail one also adds the postprocessor's cache key and class name when a
 * postprocessor is set. Preview and loadUri descriptors hold only the URI string.
 */
package unnamed;

import android.net.Uri;

public class ImageRequestFactory implements RequestBuilderFactory {

    public static ImageRequestFactory instance;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized ImageRequestFactory getInstance() {
        if(instance == null) {
            instance = new ImageRequestFactory();
        }

        return instance;
    }
    @Override
    public Keyed loadThumbnail(ImageRequest request, Object callerContext) {

        ImagePostprocessor postprocessor = request.getPostprocessor();
        Keyed postprocessorKey;
        String postprocessorName;

        // Without a postprocessor both postprocessor arguments are null, which gives the same
        // arguments loadModel passes for the same request.
        if (postprocessor != null) {
            postprocessorKey = postprocessor.getCacheKey();
            postprocessorName = postprocessor.getClass().getName();
        } else {
            postprocessorKey = null;
            postprocessorName = null;
        }

        Uri uri = request.getSourceUri();
        normalizeUri(uri);
        String uriString = uri.toString();

        SizeOptions sizeOptions = request.getSizeOptions();
        TransformOptions transformOptions = request.getTransformOptions();
        DecodeOptions decodeOptions = request.getDecodeOptions();

        return new RequestImpl(uriString, sizeOptions,
                transformOptions, decodeOptions,
                postprocessorKey, postprocessorName,
                callerContext);
    }

    @Override
    public Keyed loadPreview(ImageRequest request, Object callerContext) {
        // Delegates to loadUri with the request's own source URI, so the result holds only the URI
        // string and none of the options.
        return loadUri(request, request.getSourceUri(), callerContext);
    }

    @Override
    public Keyed loadModel(ImageRequest request, Object callerContext) {

        Uri uri = request.getSourceUri();
        normalizeUri(uri);
        String uriString = uri.toString();

        SizeOptions sizeOptions = request.getSizeOptions();
        TransformOptions transformOptions = request.getTransformOptions();
        DecodeOptions decodeOptions = request.getDecodeOptions();

        return new RequestImpl(uriString, sizeOptions,
                transformOptions, decodeOptions,
                null, null,
                callerContext);
    }

    @Override
    public Keyed loadUri(ImageRequest request, Uri uri, Object callerContext) {
        normalizeUri(uri);
        String uriString = uri.toString();

        return new UriRequest(uriString);
    }


    /**
     * Returns the given Uri unchanged.
     */
    public Uri normalizeUri(Uri uri) {
        return uri;
    }

}
