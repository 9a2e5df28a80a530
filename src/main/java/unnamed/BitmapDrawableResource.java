/*
 * Wraps a decoded bitmap resource so it can be handed out as a BitmapDrawable; size, recycling and
 * initialization all delegate to the wrapped bitmap resource, which this object keeps for its
 * whole life.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public final class BitmapDrawableResource implements DecodedResource<BitmapDrawable>, Initializable {
    public final Resources resources;
    public final DecodedResource<Bitmap> bitmapResource;

    @Nullable
    public static DecodedResource<BitmapDrawable> create(@NonNull Resources resources,
                                                         @Nullable DecodedResource<Bitmap> bitmapResource) {
        // A missing bitmap gives a null result instead of a wrapper, so callers can pass decode
        // failures straight through.
        if (bitmapResource == null) {
            return null;
        } else {
            return new BitmapDrawableResource(resources, bitmapResource);
        }
    }

    public BitmapDrawableResource(Resources resources, DecodedResource<Bitmap> bitmapResource) {
        this.resources = Preconditions.checkNotNull(resources);
        this.bitmapResource = Preconditions.checkNotNull(bitmapResource);
    }

    @Override
    @NonNull
    public Class<BitmapDrawable> getResourceClass() {
        return BitmapDrawable.class;
    }

    @Override
    @NonNull
    public BitmapDrawable get() {
        // Each call builds a new drawable around the same bitmap, using the stored Resources for
        // its density.
        return new BitmapDrawable(this.resources, bitmapResource.get());
    }

    @Override
    public int getSize() {
        return bitmapResource.getSize();
    }

    @Override
    public void initialize() {
        // Only forwards when the wrapped resource supports initialization; otherwise this does
        // nothing.
        if (bitmapResource instanceof Initializable) {
            ((Initializable) bitmapResource).initialize();
        }

    }

    @Override
    public void recycle() {
        bitmapResource.recycle();
    }
}
