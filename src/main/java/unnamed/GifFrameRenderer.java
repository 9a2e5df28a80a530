/*
 * Draws frames of an animated image onto a Canvas. The constructor reads the per-frame durations,
 * runs the helper's clamp, sum and prefix sums over them, caps the rendered bounds at the image
 * size and caches every FrameInfo. renderFrame draws a frame either scaled to those bounds or at
 * its natural size, through one reused ARGB_8888 scratch bitmap guarded by this object's lock. It
 * always disposes the frame afterwards. forNewBounds returns this instance when the capped bounds
 * are unchanged.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

public class GifFrameRenderer implements AnimatedImage {
    public final IntArrayHelper bitmapPool;
    public final int[] colors;
    public final AnimatedImageData decoder;
    /**
     * Scratch bitmap shared by all draws. It is created, reused or recycled only inside methods
     * synchronized on this.
     */
    public Bitmap frameBitmap;
    public final FrameInfo[] frames;
    public final AnimatedImageHolder gifInfo;
    public final Rect bounds;
    public final int[] offsets;
    public final Rect srcRect = new Rect();
    public final Rect dstRect = new Rect();
    public final int transparentIndex;

    public GifFrameRenderer(IntArrayHelper bitmapPool, AnimatedImageHolder gifInfo, Rect bounds) {
        this.bitmapPool = bitmapPool;
        this.gifInfo = gifInfo;
        this.decoder = gifInfo.getImage();
        // colors holds the per-frame durations that getDurationMsForFrame returns.
        // clampSmallValues runs on the array before sum and prefixSums read it.
        this.colors = this.decoder.getFrameDurations();
        bitmapPool.clampSmallValues(this.colors);
        this.transparentIndex = bitmapPool.sum(this.colors);
        this.offsets = bitmapPool.prefixSums(this.colors);
        this.bounds = computeBounds(this.decoder, bounds);
        // FrameInfo for every frame is fetched once here, so getFrameInfo is a plain array read.
        this.frames = new FrameInfo[this.decoder.getFrameCount()];
        for (int i = 0; i < this.decoder.getFrameCount(); i++) {
            this.frames[i] = this.decoder.getFrameInfo(i);
        }
    }

    /**
     * A null bounds means the full image. Otherwise each side is capped at the image size, always
     * anchored at 0,0. For example, a 400x300 image with 200x500 bounds gives 200x300.
     */
    public static Rect computeBounds(AnimatedImageData decoder, Rect bounds) {
        if (bounds == null) {
            return new Rect(0, 0, decoder.getWidth(), decoder.getHeight());
        }
        return new Rect(0, 0, Math.min(bounds.width(), decoder.getWidth()), Math.min(bounds.height(), decoder.getHeight()));
    }

    @Override
    public int getFrameCount() {
        return this.decoder.getFrameCount();
    }

    @Override
    public FrameInfo getFrameInfo(int frameNumber) {
        return this.frames[frameNumber];
    }

    @Override
    public int getLoopCount() {
        return this.decoder.getLoopCount();
    }

    @Override
    public int getDurationMsForFrame(int imageIndex) {
        return this.colors[imageIndex];
    }

    @Override
    public int getRenderedHeight() {
        return this.bounds.height();
    }

    @Override
    public int getRenderedWidth() {
        return this.bounds.width();
    }

    /**
     * Frees the scratch bitmap. The next ensureBitmap call allocates a new one.
     */
    public final synchronized void recycleBitmap() {
        if (this.frameBitmap != null) {
            this.frameBitmap.recycle();
            this.frameBitmap = null;
        }
    }

    @Override
    public int getHeight() {
        return this.decoder.getHeight();
    }

    @Override
    public int getWidth() {
        return this.decoder.getWidth();
    }

    @Override
    public AnimatedImage forNewBounds(Rect bounds) {
        // The capped bounds are compared, so on a 400x300 image, asking for 800x600 when the
        // current bounds are 400x300 returns this instance.
        if (computeBounds(this.decoder, bounds).equals(this.bounds)) {
            return this;
        }
        return new GifFrameRenderer(this.bitmapPool, this.gifInfo, bounds);
    }

    @Override
    public void renderFrame(int frameNumber, Canvas canvas) {
        AnimatedFrame frame = this.decoder.getFrame(frameNumber);
        try {
            if (this.decoder.supportsScaledRendering()) {
                drawScaled(canvas, frame);
            } else {
                drawUnscaled(canvas, frame);
            }
        } finally {
            // Runs even if drawing throws, so each fetched frame is disposed.
            frame.dispose();
        }
    }

    public final synchronized void ensureBitmap(int width, int height) {
        // Keeps the bitmap only if it is at least as large on both sides; otherwise it recycles
        // it. For example, an existing 100x100 bitmap with a 120x80 request is recycled and a
        // 120x80 bitmap is created.
        if (!(this.frameBitmap == null || (this.frameBitmap.getWidth() >= width && this.frameBitmap.getHeight() >= height))) {
            recycleBitmap();
        }
        if (this.frameBitmap == null) {
            this.frameBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        // Clears the whole bitmap to transparent, which may be larger than requested, so pixels
        // from the previous frame cannot show through.
        this.frameBitmap.eraseColor(0);
    }

    public final void drawUnscaled(Canvas canvas, AnimatedFrame frame) {
        int frameWidth = frame.getWidth();
        int frameHeight = frame.getHeight();
        int frameLeft = frame.getXOffset();
        int frameTop = frame.getYOffset();
        synchronized (this) {
            // The frame is rendered into the top-left of the scratch bitmap and copied 1:1. The
            // translate moves it to the frame's offset, and restore undoes that translate for
            // later drawing on the canvas.
            ensureBitmap(frameWidth, frameHeight);
            frame.render(frameWidth, frameHeight, this.frameBitmap);
            this.srcRect.set(0, 0, frameWidth, frameHeight);
            this.dstRect.set(0, 0, frameWidth, frameHeight);
            canvas.save();
            canvas.translate((float) frameLeft, (float) frameTop);
            canvas.drawBitmap(this.frameBitmap, this.srcRect, this.dstRect, null);
            canvas.restore();
        }
    }

    public final void drawScaled(Canvas canvas, AnimatedFrame frame) {
        // Scale is rendered size divided by image size. With a 400x300 image and 200x150 bounds,
        // both scales are 0.5, so a 100x60 frame at (40,30) renders at 50x30 and is drawn at
        // (20,15). Sizes are rounded; offsets are truncated.
        double scaleX = ((double) this.bounds.width()) / ((double) this.decoder.getWidth());
        double scaleY = ((double) this.bounds.height()) / ((double) this.decoder.getHeight());
        int frameWidth = (int) Math.round(((double) frame.getWidth()) * scaleX);
        int frameHeight = (int) Math.round(((double) frame.getHeight()) * scaleY);
        int frameLeft = (int) (((double) frame.getXOffset()) * scaleX);
        int frameTop = (int) (((double) frame.getYOffset()) * scaleY);
        synchronized (this) {
            int canvasWidth = this.bounds.width();
            int canvasHeight = this.bounds.height();
            // The scratch bitmap covers the whole bounds, not only the frame. Source and
            // destination rectangles are the same size, so drawBitmap only shifts the image by the
            // frame offset and does not scale it again.
            ensureBitmap(canvasWidth, canvasHeight);
            frame.render(frameWidth, frameHeight, this.frameBitmap);
            this.srcRect.set(0, 0, canvasWidth, canvasHeight);
            this.dstRect.set(frameLeft, frameTop, canvasWidth + frameLeft, canvasHeight + frameTop);
            canvas.drawBitmap(this.frameBitmap, this.srcRect, this.dstRect, null);
        }
    }
}
