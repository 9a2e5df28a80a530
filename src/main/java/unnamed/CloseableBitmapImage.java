package unnamed;

import android.graphics.Bitmap;

/**
 * A closeable image that holds a bitmap.
 */
public class CloseableBitmapImage extends BitmapHolder {

  /**
   * Volatile so that getBitmap and the size getters see the null written by detachReference
   * without taking the lock.
   */
  public volatile Bitmap bitmap;

  /**
   * Null once the image is closed, and isClosed tests exactly this field.
   */
  public CloseableReference<Bitmap> closeableRef = null;
  public final int exifOrientation;
  public final int rotationAngle;
  public final ImageInfo imageInfo;

  /**
   * Constructs a new instance from a {@link Bitmap} and a releaser that frees the bitmap
   * when this image gets closed.
   */
  public CloseableBitmapImage(
      Bitmap bitmap,
      Releasable<Bitmap> releasable,
      ImageInfo imageInfo,
      int rotationAngle) {
    this(bitmap, releasable, imageInfo, rotationAngle, 0);
  }

  /**
   * Constructs a new instance from a {@link Bitmap} and a releaser that frees the bitmap
   * when this image gets closed, together with an exif orientation.
   */
  public CloseableBitmapImage(
          Bitmap bitmap,
          Releasable<Bitmap> resourceReleaser,
          ImageInfo imageInfo,
          int rotationAngle,
          int exifOrientation) {
    // The new reference owns the bitmap and hands it to the releaser when it is closed.
    this.bitmap = Preconditions2.checkNotNull(bitmap);
    this.closeableRef = CloseableReference.ofWithReleaser(
        this.bitmap, Preconditions2.checkNotNull(resourceReleaser));
    this.imageInfo = imageInfo;
    this.rotationAngle = rotationAngle;
    this.exifOrientation = exifOrientation;
  }

  /**
   * Constructs a new instance from a bitmap reference, which gets cloned.
   */
  public CloseableBitmapImage(
      CloseableReference<Bitmap> bitmapReference,
      ImageInfo imageInfo,
      int rotationAngle) {
    this(bitmapReference, imageInfo, rotationAngle, 0);
  }

  /**
   * Constructs a new instance from a bitmap reference, which gets cloned.
   */
  public CloseableBitmapImage(
      CloseableReference<Bitmap> bitmapReference,
      ImageInfo imageInfo,
      int rotationAngle,
      int exifOrientation) {
    CloseableReference<Bitmap> clonedReference;
    // Cloning leaves the caller's reference valid, and the caller still closes its own. tryClone
    // gives null for an invalid reference, and checkNotNull then throws.
    clonedReference = bitmapReference.tryClone();
    closeableRef = Preconditions2.checkNotNull(clonedReference);
    this.bitmap = closeableRef.get();
    this.imageInfo = imageInfo;
    this.rotationAngle = rotationAngle;
    this.exifOrientation = exifOrientation;
  }

  @Override
  public void close() {
    // Detaching under the lock means only one caller gets the reference, so a second close does
    // nothing.
    CloseableReference<Bitmap> ref = detachReference();
    if(ref != null) {
      ref.close();
    }
  }

  @Override
  public ImageInfo getImageInfo() {
    return imageInfo;
  }

  @Override
  public int getSizeInBytes() {
    return BitmapUtil2.getSizeInBytes(bitmap);
  }

  @Override
  public int getHeight() {
    // A rotation of 90 or 270, or exif orientation 5 or 7, swaps the axes. For example, a 100x200
    // bitmap rotated 90 reports a height of 100.
    if (rotationAngle % 180 != 0 || exifOrientation == 5 || exifOrientation == 7) {
      return widthOf(bitmap);
    } else {
      return heightOf(bitmap);
    }
  }

  @Override
  public int getWidth() {
    if (rotationAngle % 180 != 0 || exifOrientation == 5 || exifOrientation == 7) {
      return heightOf(bitmap);
    } else {
      return widthOf(bitmap);
    }
  }

  @Override
  public synchronized boolean isClosed() {
    return this.closeableRef == null;
  }

  @Override
  public Bitmap getBitmap() {
    return bitmap;
  }

  public static int heightOf(Bitmap bitmap) {
    // A closed image has a null bitmap, so its size reads as 0.
    return bitmap == null? 0 : bitmap.getHeight();
  }

  public static int widthOf(Bitmap bitmap) {
    return bitmap == null? 0 : bitmap.getWidth();
  }

  public synchronized CloseableReference<Bitmap> cloneReference() {
    // Returns null once the image is closed.
    return CloseableReference.cloneOrNull(this.closeableRef);
  }

  public final synchronized CloseableReference<Bitmap> detachReference() {
    CloseableReference<Bitmap> ref = this.closeableRef;
    this.closeableRef = null;
    this.bitmap = null;
    return ref;
  }

  public int getExifOrientation() {
    return exifOrientation;
  }

  public int getRotationAngle() {
    return rotationAngle;
  }
}
