/*
 * Lets a tap on the right-hand compound drawable of an edit field run a listener. setDrawableRight
 * swaps that drawable and keeps the other three. onTouchEvent checks each release against the
 * drawable's width, taken from the bounds set there, and passes every other touch on to the normal
 * editing behaviour.
 */
package com.fenrelor.syb.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * EditText whose right-hand compound drawable is clickable.
 */
public class DrawableEditText extends AppCompatEditText {

    public interface OnDrawableClickListener {
        void onDrawableClick(DrawableEditText view);
    }

    /**
     * Null means right-drawable taps are not intercepted, so the field behaves like a plain
     * EditText.
     */
    private OnDrawableClickListener rightDrawableClickListener;

    public DrawableEditText(Context context) {
        super(context);
    }

    public DrawableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnRightDrawableClickListener(OnDrawableClickListener listener) {
        rightDrawableClickListener = listener;
    }

    public void setDrawableRight(@DrawableRes int res) {
        Drawable[] drawables = getCompoundDrawables();
        // A resource id of 0 removes the right drawable.
        Drawable right = res == 0 ? null : ContextCompat.getDrawable(getContext(), res);
        if (right != null) {
            // setCompoundDrawables draws with the bounds already on the drawable, so they are set
            // here to its intrinsic size. Without this it would be drawn with no size, and
            // onTouchEvent would read a zero width.
            right.setBounds(0, 0, right.getIntrinsicWidth(), right.getIntrinsicHeight());
        }
        setCompoundDrawables(drawables[0], drawables[1], right, drawables[3]);
    }

    /**
     * A touch released over the right drawable is its click.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable right = getCompoundDrawables()[2];
        if (right != null && rightDrawableClickListener != null && event.getAction() == MotionEvent.ACTION_UP) {
            // The hit strip runs from the drawable's left edge to the view's right edge, padding
            // included. For example, width 300, right padding 20 and drawable width 40 give a
            // strip from x = 240 on.
            int left = getWidth() - getPaddingRight() - right.getBounds().width();
            if (event.getX() >= left) {
                rightDrawableClickListener.onDrawableClick(this);
                // Consuming the release keeps the EditText from also handling it as an ordinary
                // tap.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
