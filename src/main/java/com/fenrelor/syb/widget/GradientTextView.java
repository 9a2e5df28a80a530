/*
 * A TextView whose text paint gets a linear gradient shader, rebuilt on every measure from the
 * measured size. Without a custom colour list it uses a diagonal gradient from a preset set chosen
 * by a class-wide index; with a list of two or more colours it uses a vertical or horizontal
 * gradient.
 */
package com.fenrelor.syb.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 渐变文字
 */
public class GradientTextView extends TextView {

    public static int colorSetIndex = -1; // 颜色套系

    public static int[][] colorSets = new int[][]{ // 预设渐变色(每一项都是一套颜色)
            {0xDD5E3DE9, 0xDD3695FF},
            {0xDDE93D98, 0xDDFF9A36},
            {0xDD3695FF, 0xDD3DD2E9},
    };

    /**
     * Computed once when the class loads; it does not follow later changes to colorSets.
     */
    public static int colorSetCount = colorSets.length;

    public LinearGradient mLinearGradient;
    public int mViewWidth, mViewHeight, offsetX = 0, offsetY = 0;
    public Rect mTextBounds = new Rect();
    public boolean mVertical;
    public int[] mColorList;


    public GradientTextView(Context context) {
        this(context, null);
    }

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The index is static, so advancing it affects every instance, and a shader changes only when
     * setVertical next runs, for example on the next measure.
     */
    public void nextColorSet() {
        ++colorSetIndex;
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mViewWidth = getMeasuredWidth();
        mViewHeight = getMeasuredHeight();
        // Rebuilding here keeps the gradient matched to the latest measured size.
        setVertical(mVertical);
    }

    public void setVertical(boolean vertical) {
        mVertical = vertical;
        // setmColorList rejects lists shorter than two, so this preset branch applies while no
        // custom list has been set.
        if (mColorList == null || mColorList.length <= 1) {
            if (mViewWidth > 0 && mViewHeight > 0) {
                // The set is chosen by wrapping the index; an index of 4 with three sets picks 4 %
                // 3 = 1, the second set.
                mLinearGradient = new LinearGradient(0, 0, mViewWidth, mViewHeight,
                        colorSets[colorSetIndex % colorSetCount],
                        null, Shader.TileMode.CLAMP);
                getPaint().setShader(mLinearGradient);
            }
        } else {
            if (mVertical) {
                mLinearGradient = new LinearGradient(0, 0, 0, mViewHeight, mColorList,
                        null, Shader.TileMode.CLAMP);
            } else {
                mLinearGradient = new LinearGradient(0, 0, mViewWidth, 0, mColorList,
                        null, Shader.TileMode.CLAMP);
            }
            getPaint().setShader(mLinearGradient);

        }
    }

    /**
     *  设置渐变色的
     */
    public void setmColorList(int[] mClorList) {
        if (mClorList == null || mClorList.length < 2) {
            throw new RuntimeException("mClorList's length must be > 2");
        }

        // If this is called before the first measure, the size is still zero; the next onMeasure
        // rebuilds the gradient with real dimensions.
        mColorList = mClorList;
        if (mVertical) {
            mLinearGradient = new LinearGradient(0, 0, 0, mViewHeight, mClorList,
                    null, Shader.TileMode.CLAMP);
        } else {
            mLinearGradient = new LinearGradient(0, 0, mViewWidth, 0, mClorList,
                    null, Shader.TileMode.CLAMP);
        }
        getPaint().setShader(mLinearGradient);
    }
}
