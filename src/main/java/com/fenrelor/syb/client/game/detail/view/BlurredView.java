package com.fenrelor.syb.client.game.detail.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The cover behind a major game's detail header: the picture, with a blurred copy over it whose
 * opacity follows the blur level (0 sharp .. 100 fully blurred) as the header collapses.
 */
public class BlurredView extends FrameLayout {

    private final ImageView originImage;
    private final ImageView blurredImage;

    public BlurredView(Context context) {
        this(context, null);
    }

    public BlurredView(Context context, AttributeSet attrs) {
        super(context, attrs);
        originImage = new ImageView(context);
        originImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        blurredImage = new ImageView(context);
        blurredImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        blurredImage.setAlpha(0f);
        addView(originImage, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(blurredImage, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setImageBitmap(Bitmap bitmap) {
        originImage.setImageBitmap(bitmap);
        blurredImage.setImageBitmap(blur(bitmap));
    }

    public void setBlurredLevel(int level) {
        int clamped = Math.max(0, Math.min(100, level));
        blurredImage.setAlpha(clamped / 100f);
    }

    /**
     * A cheap blur: the picture shrunk to an eighth and scaled back up with filtering.
     */
    private static Bitmap blur(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = Math.max(1, bitmap.getWidth() / 8);
        int height = Math.max(1, bitmap.getHeight() / 8);
        Bitmap small = Bitmap.createScaledBitmap(bitmap, width, height, true);
        return Bitmap.createScaledBitmap(small, bitmap.getWidth(), bitmap.getHeight(), true);
    }
}
