/*
 * Applies skin-aware drawables and tint to a ProgressBar. applyAttributes reads the drawable and
 * tint resource ids from the view's attributes, then applyDrawables loads them through
 * SkinCompatResources and installs them. Bitmap-based progress drawables are rebuilt as rounded,
 * horizontally tiled shapes, clipped where they show progress. Animated indeterminate drawables
 * are rebuilt frame by frame. The ids live in fields, which applyDrawables reads and rewrites.
 */
package unnamed;

import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ProgressBar;

import skin.support.R;
import skin.support.content.res.SkinCompatResources;

public class SkinProgressBarHelper extends ResultCodeNormalizer {
    /**
     * The first bitmap met while rebuilding; later bitmaps do not replace it.
     */
    public Bitmap tileBitmap;
    public int indeterminateDrawableId = 0;
    public int progressDrawableId = 0;
    public int indeterminateTintId;
    public final ProgressBar progressBar;

    public SkinProgressBarHelper(ProgressBar progressBar) {
        indeterminateTintId = 0;
        this.progressBar = progressBar;
    }

    public void applyAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = progressBar.getContext().obtainStyledAttributes(attrs, R.styleable.SkinCompatProgressBar, defStyleAttr, 0);

        // getResourceId returns 0 when the attribute is absent.
        indeterminateDrawableId = a.getResourceId(R.styleable.SkinCompatProgressBar_android_indeterminateDrawable, 0);
        progressDrawableId = a.getResourceId(R.styleable.SkinCompatProgressBar_android_progressDrawable, 0);

        a.recycle();

        // The indeterminate tint is read, and later applied, only above API 21, that is from 22
        // on.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            TypedArray ta = progressBar.getContext().obtainStyledAttributes(attrs, new int[]{android.R.attr.indeterminateTint}, defStyleAttr, 0);

            indeterminateTintId = ta.getResourceId(0, 0);
            ta.recycle();
        }

        applyDrawables();
    }

    public final Shape createRoundRectShape() {
        // All eight radii are 5 pixels, giving four equally rounded corners. With no inner rect,
        // the shape is filled.
        float[] arrayOfFloat = new float[]{5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F};
        return new RoundRectShape(arrayOfFloat, null, null);
    }

    public final int mapDrawableId(int id) {
        // The material rating bar drawable maps to 0, so it is not replaced; every other id goes
        // through normalizeCode.
        return id == R.drawable.abc_ratingbar_material ? 0 : normalizeCode(id);
    }

    /**
     * Rebuilds drawable trees. Wrapper and inset drawables get their child rebuilt and set back,
     * and the original container is returned. Layer and bitmap drawables come back as new objects,
     * and any other drawable is returned unchanged. dopPre asks for a ClipDrawable around a
     * rebuilt bitmap.
     */
    public final Drawable tintDrawable(Drawable drawable, boolean dopPre) {
        if (DrawableWrapperUtils.isWrapperDrawable(drawable)) {
            Drawable wrappedDrawable = DrawableWrapperUtils.getWrappedDrawable(drawable);
            if (wrappedDrawable != null) {
                Drawable newDrawable = tintDrawable(wrappedDrawable, dopPre);
                DrawableWrapperUtils.setWrappedDrawable(drawable, newDrawable);
            }
        } else if (DrawableWrapperUtils.isInsetDrawable(drawable)) {
            Drawable insetDrawable = DrawableWrapperUtils.getInsetDrawable(drawable);
            if (insetDrawable != null) {
                Drawable newDrawable = tintDrawable(insetDrawable, dopPre);
                DrawableWrapperUtils.setInsetDrawable(drawable, newDrawable);
            }
        } else if (drawable instanceof LayerDrawable) {
            LayerDrawable layerDrawable = (LayerDrawable) drawable;
            final int size = layerDrawable.getNumberOfLayers();
            Drawable[] drawableList = new Drawable[size];
            for (int i = 0; i < size; i++) {
                int id = layerDrawable.getId(i);
                // Only layers with the progress or secondaryProgress id are clipped. For example,
                // a background, secondaryProgress, progress stack yields one unclipped shape and
                // two ClipDrawables.
                drawableList[i] = tintDrawable(layerDrawable.getDrawable(i),
                        id == android.R.id.progress || id == android.R.id.secondaryProgress);
            }
            LayerDrawable newLayerDrawable = new LayerDrawable(drawableList);
            for (int i = 0; i < size; i++) {
                // Ids are copied so the ProgressBar can still find its progress layers by id.
                newLayerDrawable.setId(i, layerDrawable.getId(i));
            }
            return newLayerDrawable;
        } else if (drawable instanceof BitmapDrawable) {
            Drawable newDrawable;

            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            Bitmap tileBitmap = bitmapDrawable.getBitmap();

            if (this.tileBitmap == null) {
                this.tileBitmap = tileBitmap;
            }
            newDrawable = new ShapeDrawable(createRoundRectShape());
            // The bitmap repeats across the width, and its edge pixels are extended down the
            // height.
            BitmapShader localBitmapShader = new BitmapShader(tileBitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);

            ((ShapeDrawable) newDrawable).getPaint().setShader(localBitmapShader);
            ((ShapeDrawable) newDrawable).getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());

            if (dopPre) {
                // Clipped from the left, so the drawn width follows the level: level 5000 of 10000
                // shows the left half.
                newDrawable = new ClipDrawable(newDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);
            }

            return newDrawable;
        }

        return drawable;
    }

    public final Drawable convertAnimation(Drawable src) {
        if (src instanceof AnimationDrawable) {
            AnimationDrawable animationDrawable = (AnimationDrawable) src;
            int numberOfFrames = animationDrawable.getNumberOfFrames();
            AnimationDrawable newAnimationDrawable = new AnimationDrawable();
            // The one-shot flag and each frame's duration are kept.
            newAnimationDrawable.setOneShot(animationDrawable.isOneShot());
            for (int i = 0; i < numberOfFrames; i++) {
                Drawable frame = animationDrawable.getFrame(i);
                frame = tintDrawable(frame, true);
                // Level 10000 is the maximum, so a clipped frame draws in full.
                frame.setLevel(10000);
                newAnimationDrawable.addFrame(frame, animationDrawable.getDuration(i));
            }
            newAnimationDrawable.setLevel(10000);
            return newAnimationDrawable;
        }
        // Drawables that are not animations are returned as is, without the bitmap rebuild.
        return src;
    }

    public void applyDrawables() {
        Drawable drawable;
        indeterminateDrawableId = normalizeCode(indeterminateDrawableId);

        if (indeterminateDrawableId != 0) {
            drawable = SkinCompatResources.getDrawableCompat(progressBar.getContext(), indeterminateDrawableId);
            // The new drawable takes the bounds of the current indeterminate drawable before
            // replacing it.
            drawable.setBounds(progressBar.getIndeterminateDrawable().getBounds());
            progressBar.setIndeterminateDrawable(convertAnimation(drawable));
        }

        // The processed id is written back into the field.
        progressDrawableId = mapDrawableId(progressDrawableId);

        if (progressDrawableId != 0) {
            drawable = SkinCompatResources.getDrawableCompat(progressBar.getContext(), progressDrawableId);
            // Passes false at the top level, so only progress layers inside a layer drawable get
            // clipped.
            progressBar.setProgressDrawable(tintDrawable(drawable, false));
        }

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            indeterminateTintId = normalizeCode(indeterminateTintId);
            if (indeterminateTintId != 0) {
                // The tint is loaded as a skin-aware color state list.
                progressBar.setIndeterminateTintList(SkinCompatResources.getColorStateList(progressBar.getContext(), indeterminateTintId));
            }
        }
    }

}
