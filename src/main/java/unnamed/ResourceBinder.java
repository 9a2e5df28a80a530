/*
 * Binds the frame cache into the request first, then wraps both in a FrameResource that uses a
 * FrameRequestLoader.
 */
package unnamed;

public class ResourceBinder {
	public static FrameResource<Keyed, CloseableImage> wrapRequest(
		BitmapFrameCache<Keyed, CloseableImage> bitmapFrameCache,
		FrameRequest frameRequest) {
		frameRequest.bindCache(bitmapFrameCache);
		return new FrameResource<Keyed, CloseableImage>(bitmapFrameCache, new FrameRequestLoader(frameRequest));
	}
}
