/*
 * A TextView that shows at most collapsedLines lines and, when the text has more, draws a more or
 * collapse indicator and toggles between collapsed and full height on click. onMeasure first
 * measures with no line limit to decide whether the text is expandable and to record
 * expandedHeight. It then reserves padding for the indicator, measures again at the collapsed
 * limit and records collapsedHeight. onDraw draws the text and then the indicator in that padding.
 * onClick flips collapsed, sets toggled so later measures keep the height the animation sets, and
 * animates the max height toward the stored target; refreshText clears toggled so the next measure
 * starts over.
 */
package com.fenrelor.syb.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

import com.fenrelor.syb.R;

import unnamed.ExpandAnimationListener;
import unnamed.ResourceUtil;
import unnamed.UiUtils;

public class ExpandTextView extends AppCompatTextView implements View.OnClickListener {
    public int collapsedLines = 8;
    private static final int DEFAULT_ANIM_DURATION = 300;
    private static final float DEFAULT_ANIM_ALPHA_START = 0.7f;

    /**
     * Only when the text is non-empty, this value is added twice to the measured height, and
     * onDraw shifts the text down by it.
     */
    public int bottomTopSpacing;
    public interface ExpandStateListener {
        public void onStateChanged(TextView textview ,boolean collapsed);
        void onCollapseChanged(boolean collapsed);
    }
    public ExpandStateListener expandListener;
    /**
     * setText resets this to true, so new text always starts collapsed.
     */
    public boolean collapsed = true;
    public int collapsedHeight;
    public int expandedHeight;
    /**
     * While true, onMeasure takes its short path and keeps whatever max height the animation last
     * set. onClick sets it, setToggled can set or clear it, and refreshText clears it.
     */
    public boolean toggled = false;
    public boolean expandable = true;
    public int duration;
    public float alphaRatio;
    public Drawable moreDrawable;
    public Drawable collapseDrawable;
    /**
     * The indicator width last added to the right padding, kept so the same amount can be taken
     * off again when the text stops being expandable.
     */
    public int moreWidth = 0;
    /**
     * Guards against adding the indicator padding again on every measure pass. It is set when the
     * padding is added and cleared when it is removed.
     */
    public boolean paddingApplied = false;

    public final boolean isLollipopOrLater(){
        return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
    public ExpandTextView(Context context) {
        this(context, null);
    }
    public boolean hideMore = false;
    public void setHideMore(boolean hideMore){
        this.hideMore = hideMore;
    }
    public ExpandTextView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandTextView(final Context context, final AttributeSet attrs,
                          final int defStyle) {
        super(context, attrs, defStyle);
        // Each attribute falls back to the default shown when unset; indicatorMargin defaults to 2
        // dp converted to pixels.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandTextView, defStyle, 0);
        collapsedLines = a.getInt(7, 8);
        duration = a.getInt(1, DEFAULT_ANIM_DURATION);
        alphaRatio = a.getFloat(0, DEFAULT_ANIM_ALPHA_START);
        moreDrawable = a.getDrawable(6);
        collapseDrawable = a.getDrawable(5);
        indicatorGravity = a.getInteger(2, 0);
        indicatorPosition = a.getInteger(4, 0);
        showMoreText = a.getBoolean(9, true);
        indicatorMargin = (int) a.getDimension(3, UiUtils.dipToPx(context, 2.0f));
        moreHintColor = a.getColor(8, ResourceUtil.getColor(R.color.app_style_color));
        a.recycle();
        // Without a drawable attribute, the built-in expand and collapse icons are used.
        if (moreDrawable == null) {
            moreDrawable = getDrawableCompat(getContext() , R.drawable.ic_expand_small_holo_light);
        }
        if (collapseDrawable == null) {
            collapseDrawable = getDrawableCompat(getContext() , R.drawable.ic_collapse_small_holo_light);

        }
        // Only an indicator placed below the text is tinted, to match the label drawn in
        // moreHintColor. mutate() keeps the tint from reaching other drawables loaded from the
        // same resource.
        if (indicatorPosition == 1){
            collapseDrawable.mutate().setColorFilter(moreHintColor, PorterDuff.Mode.SRC_IN);
            moreDrawable.mutate().setColorFilter(moreHintColor, PorterDuff.Mode.SRC_IN);
        }


        setClickable(true);
        setOnClickListener(this);
    }
    /**
     * The theme-aware getDrawable overload is used from API 21 on, and the older one-argument form
     * below that.
     */
    public final Drawable getDrawableCompat( Context context ,int resid){
        Resources res = context.getResources();
        return isLollipopOrLater()? res.getDrawable(resid  ,context.getTheme()): res.getDrawable(resid);
    }
    public int indicatorGravity = 0 ;// 0 默认（右侧指示时靠底，下方指示时靠右），1 靠顶或靠左，2 居中
    public int indicatorPosition = 0 ; // 0指示显示在右边，1指示显示在下边
    /**
     * The gap between the text area and the indicator. It is counted both in the reserved padding
     * and in the draw offsets.
     */
    public int indicatorMargin = 0;
    /**
     * When true and the indicator sits below the text, the bottom padding also reserves one text
     * line (descent minus ascent) for the label.
     */
    public final boolean showMoreText;
    public int moreHintColor;

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // During and after a toggle, the line-count logic is skipped so that the max height set by
        // ExpandAnimation decides the size.
        if (getVisibility() == GONE || toggled) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            CharSequence text = getText();
            if (text != null && !TextUtils.isEmpty(text) && bottomTopSpacing !=0)
                setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight()+bottomTopSpacing * 2);
            return;
        }

        // Temporarily expand to the desired height
        getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // With no line cap, getLineCount in the next step reflects the whole text.
        setMaxLines(Integer.MAX_VALUE);


        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Expandable?
        if (getLineCount() <= collapsedLines) {
            // The text fits, so any indicator padding from an earlier longer text is removed using
            // the same amounts that were added. The view is then measured again so its size
            // matches. For example, moreWidth 24 and margin 6 take 30 px off the right padding.
            expandable = false;
            if (paddingApplied) {
                if (indicatorPosition == 0) {
                    setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight() - moreWidth - indicatorMargin, getPaddingBottom());
                } else if (showMoreText) {
                    setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom() - moreDrawable.getIntrinsicHeight() - indicatorMargin - (int) (getPaint().getFontMetrics().descent - getPaint().getFontMetrics().ascent));
                } else {
                    setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom() - moreDrawable.getIntrinsicHeight() - indicatorMargin);
                }
                paddingApplied = false;
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
            if (!TextUtils.isEmpty(getText()) && bottomTopSpacing != 0)
                setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight() + bottomTopSpacing * 2);
            return;
        } else {
            expandable = true;
            // Taken from the unbounded layout, so it covers every line plus the current compound
            // padding.
            expandedHeight = measureFullHeight(this);
        }

        // Re-measure in collapsed state
        if (collapsed)
            setMaxLines(collapsedLines);

        moreWidth = moreDrawable.getIntrinsicWidth();
        if (!paddingApplied) {
            if (indicatorPosition == 0) {
                // Reserves room on the right for the icon plus the margin. An icon 24 px wide with
                // a 6 px margin widens the right padding by 30.
                setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight() + moreWidth + indicatorMargin, getPaddingBottom());
            } else {
                if (showMoreText) {
                    // Below the text, the reserve is the icon height plus the margin plus one line
                    // for the label.
                    setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), (int) (getPaddingBottom() + moreDrawable.getIntrinsicHeight() + indicatorMargin + getPaint().getFontMetrics().descent - getPaint().getFontMetrics().ascent));
                } else {
                    setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom() + moreDrawable.getIntrinsicHeight() + indicatorMargin);
                }
            }
            paddingApplied = true;
        }

        // Measures again with the collapsed line cap and the new padding.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        CharSequence text = getText();
        if (text != null && !TextUtils.isEmpty(text) && bottomTopSpacing !=0)
            setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight()+bottomTopSpacing * 2);

        // Stored without the spacing, as the target height for collapsing.
        if (collapsed)
            collapsedHeight = getMeasuredHeight() - bottomTopSpacing * 2;
    }

    public void setBottomTopSpacing(int bottomTopSpacing){
        this.bottomTopSpacing = bottomTopSpacing;
    }

    @Override
    public void onDraw(Canvas canvas) {
        CharSequence text = getText();
        // save/restore limits the shift to the text, so the indicator offsets below are computed
        // from the unshifted canvas.
        if (text != null && !TextUtils.isEmpty(text) && bottomTopSpacing !=0){
            canvas.save();
            canvas.translate(0 , bottomTopSpacing);
            super.onDraw(canvas);
            canvas.restore();
        }else {
            super.onDraw(canvas);
        }

        if (expandable) {
            int drawAbleLeft;
            int drawAbleTop;

            if (indicatorPosition == 0) {
                // Starts just past the text area, inside the reserved right padding.
                drawAbleLeft = getWidth() - getTotalPaddingRight() + indicatorMargin;
               switch (indicatorGravity){
                   case 1:
                       drawAbleTop = getTotalPaddingTop();
                       break;
                   case 2:
                       drawAbleTop = (getHeight() - moreDrawable.getIntrinsicHeight()) / 2;
                       break;
                   default:
                       // Aligns the icon to the top of the last line slot. With height 200, bottom
                       // padding 10 and a first-line bottom of 40, the top is 150.
                       drawAbleTop = getHeight() - getTotalPaddingBottom() - getLayout().getLineBottom(0);
                       break;
               }
            } else {
                // Starts just under the text area, inside the reserved bottom padding.
                drawAbleTop = getHeight() - getTotalPaddingBottom() + indicatorMargin;
               switch (indicatorGravity){
                   case 1:
                       drawAbleLeft = getTotalPaddingLeft();
                       break;
                   case 2:
                       drawAbleLeft =
                               showMoreText? (int) ((getWidth() - moreDrawable.getIntrinsicWidth() - getPaint().measureText("更多 ")) / 2f) : (getWidth() - moreDrawable.getIntrinsicWidth()) / 2;
                       break;
                   default:
                       drawAbleLeft = getWidth() - getTotalPaddingRight() - moreDrawable.getIntrinsicWidth();
                       break;
               }
            }
            // The translation is left in place because everything drawn after it is placed
            // relative to the indicator origin.
            canvas.translate(drawAbleLeft, drawAbleTop);
            // Hiding skips only the drawing; the padding for the indicator is still reserved in
            // onMeasure.
            if (hideMore)  return;
            if (collapsed) { //展开箭头


                if (showMoreText && indicatorPosition == 1){

                    getPaint().setColor(moreHintColor);
                    canvas.drawText("更多", 0 , getBaseline(), getPaint());
                    // Puts the icon after the label and centres it vertically on one line. A 40 px
                    // line with a 24 px icon gives a downward shift of 8.
                    canvas.translate(getPaint().measureText("更多 "), (getLayout().getLineBottom(0) - moreDrawable.getMinimumHeight()) / 2);
                }

                moreDrawable.setBounds(0, 0, moreDrawable.getIntrinsicWidth(),
                        moreDrawable.getIntrinsicHeight());
                moreDrawable.draw(canvas);

            } else {


                if (showMoreText && indicatorPosition == 1){
                    // When expanded, no label is drawn, but the icon is shifted by the width of
                    // three spaces and centred the same way.
                    canvas.translate(getPaint().measureText("   "), (getLayout().getLineBottom(0) - moreDrawable.getMinimumHeight()) / 2);
                }

                collapseDrawable.setBounds(0, 0, collapseDrawable.getIntrinsicWidth(),
                        collapseDrawable.getIntrinsicHeight());
                collapseDrawable.draw(canvas);
            }
        }
    }


    @Override
    public void onClick(final View v) {
        // Clicks do nothing when the text fits within collapsedLines.
        if (!expandable)
            return;
        collapsed = !collapsed;
        toggled = true;

        // The animation starts from the current on-screen height. Because clearAnimation cancels
        // any running animation, a quick second click reverses from wherever the first one
        // stopped.
        final Animation a = collapsed ? new ExpandAnimation(this, getHeight(), collapsedHeight)
                : new ExpandAnimation(this, getHeight(), expandedHeight);
        a.setFillAfter(true);
        a.setAnimationListener(new ExpandAnimationListener(this));
        clearAnimation();
        startAnimation(a);
    }

    /**
     * Measures the current text again and shows it collapsed or expanded, without animating.
     */
    public void refreshText(boolean collapsed) {
        // Clearing toggled makes the next onMeasure redo the line count, and the max-height cap
        // left by the animation is lifted.
        clearAnimation();
        this.collapsed = collapsed;
        toggled = false;
        setMaxHeight(Integer.MAX_VALUE);
        requestLayout();
        invalidate();
    }

    @Override
    public void setText(CharSequence text, final BufferType type) {
        // toggled is left unchanged, so after a click refreshText is what makes new text go
        // through the full measure again.
        setCollapsed(true);
        super.setText(text, type);
    }

    private class ExpandAnimation extends Animation {
        public final View view;
        public final int startHeight;
        public final int endHeight;

        public ExpandAnimation(final View v, final int startHeight, final int endHeight) {
            this.view = v;
            this.startHeight = startHeight;
            this.endHeight = endHeight;
            setDuration(duration);
        }

        @Override
        public void applyTransformation(final float interpolatedTime, final Transformation t) {
            // Linear interpolation from start to end height. For a start of 400 and an end of 200
            // at time 0.25, the result is 350. It caps the outer view's max height, not the stored
            // view field.
            final int newHeight = (int) (startHeight + (endHeight - startHeight) * interpolatedTime);
            setMaxHeight(newHeight);
            // The alpha fades from alphaRatio up to 1; with 0.7 at time 0.5 it is 0.85. No fade is
            // applied when the ratio is exactly 1.
            if (Float.compare(alphaRatio, 1f) != 0) {
                applyAlphaTo(ExpandTextView.this, ExpandTextView.this, alphaRatio + (interpolatedTime * (1f - alphaRatio)));
            }
        }

        @Override
        public void initialize(final int width, final int height, final int parentWidth, final int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
        }

        @Override
        public boolean willChangeBounds() {
            return true;
        }
    }

    /**
     * Sets only the flag; no layout or redraw is requested.
     */
    public void setCollapsed(final boolean collapsed) {
        this.collapsed = collapsed;
    }

    /**
     * Re-tints the icons only when the indicator is below the text. It does not invalidate, so the
     * change shows on the next draw.
     */
    public void setMoreHintColor(int color){
        moreHintColor = color;
        if (indicatorPosition == 1) {
            collapseDrawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
            moreDrawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    public void setOnExpandStateChangeListener(final ExpandStateListener listener) {
        expandListener = listener;
    }

    public static ExpandStateListener getExpandListener(ExpandTextView view) {
        return view.expandListener;
    }

    public static boolean isCollapsed(ExpandTextView view) {
        return view.collapsed;
    }

    public static float getAlphaRatio(ExpandTextView view) {
        return view.alphaRatio;
    }

    public static int getDuration(ExpandTextView view) {
        return view.duration;
    }

    /**
     * Returns the value it was given.
     */
    public static boolean setToggled(ExpandTextView view, boolean toggled) {
        view.toggled = toggled;
        return toggled;
    }

    public static void applyAlphaTo(ExpandTextView expandTextView, View v, float alpha) {
        expandTextView.applyAlpha(v, alpha);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public final void applyAlpha(final View v, final float alpha) {
        if (supportsAlpha())
            v.setAlpha(alpha);
        else {
            final AlphaAnimation alphaAnimation = new AlphaAnimation(alpha, alpha);
            alphaAnimation.setDuration(0);
            alphaAnimation.setFillAfter(true);
            v.startAnimation(alphaAnimation);
        }
    }

    public final boolean supportsAlpha() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    /**
     * The top of the line one past the last equals the bottom of the text. For example, 10 lines
     * of 40 px with compound paddings of 8 and 38 give 446. This needs a layout, so it can only be
     * called after a measure.
     */
    public final int measureFullHeight(TextView textView) {
        //includes vertical padding
        return textView.getLayout().getLineTop(textView.getLineCount()) +
                (textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom());
    }

}
