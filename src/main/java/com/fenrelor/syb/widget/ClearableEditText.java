/*
 * An edit text that holds a clear button as its right compound drawable and empties itself when a
 * tap lifts over that button. The constructors build the button and route listener registration
 * through overrides that store the caller's listener and install wrapper listeners.
 * updateClearButton shows the button only for non-empty text, and delBtnEnabled can keep it
 * hidden.
 */
package com.fenrelor.syb.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.fenrelor.syb.R;

import unnamed.ClearableFocusChangeListener;
import unnamed.ClearableTextWatcher;
import unnamed.ResourceUtil;
import unnamed.StringUtils2;

public class ClearableEditText extends EditText {

    public Drawable   clearDrawable;
    public TextWatcher userTextWatcher;
    public OnFocusChangeListener userFocusListener;

    public boolean delBtnEnabled = true;

    public ClearableEditText(Context context) {
        super(context);
        initClearButton();
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initClearButton();
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initClearButton();
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initClearButton();
    }

    // keeps the caller's watcher and installs a wrapper that also updates the clear button
    @Override
    public void addTextChangedListener(TextWatcher watcher) {
        // Only the latest watcher is kept, and each call adds one more wrapper to the text view.
        this.userTextWatcher = watcher;
        super.addTextChangedListener(new ClearableTextWatcher(this));
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
        this.userFocusListener = onFocusChangeListener;
        super.setOnFocusChangeListener(new ClearableFocusChangeListener(this));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The clear runs on ACTION_UP, and the event still goes to super, so normal EditText touch
        // handling runs too.
        if (clearDrawable != null && event.getAction() == MotionEvent.ACTION_UP && isTouchOnClearIcon(event, clearDrawable.getBounds())) {
            setText("");
        }
        return super.onTouchEvent(event);
    }

    public final boolean isTouchOnClearIcon(MotionEvent event, Rect rBounds) {
        int x = (int) event.getX();
        // The x range is the right compound column: from width minus total right padding, which
        // includes the drawable, to width minus plain right padding. With no right drawable shown,
        // the range is empty.
        boolean xa = x > getWidth() - getTotalPaddingRight() && x < getWidth() - getPaddingRight();

        int rHeight = rBounds.height();
        int y = (int) event.getY();
        // The icon is taken as vertically centered; height 100 with a 40 px icon accepts y from 31
        // to 69.
        int iconTop = ((getHeight() - rHeight) / 2);
        boolean ya = y > iconTop && y < iconTop + rHeight;
        return ya && xa;
    }

    /**
     * 初始化点击按钮
     */
    public final void initClearButton() {
        // Skipped when a right drawable is already set; clearDrawable then stays null and
        // updateClearButton does nothing.
        if (getCompoundDrawables()[2] == null) {

            // the clear button's word stands beside its picture (a plain placeholder shape)
            Drawable drawable = ResourceUtil.getWordDrawable(getResources().getDrawable(R.drawable.icon_all_del), getResources().getString(R.string.l1_clear), getCurrentHintTextColor());
            // setCompoundDrawables draws with the bounds it is given, so they are set to the
            // drawable's minimum size here.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            clearDrawable = drawable;

            // Passing null stores no caller listener but still installs both wrappers through the
            // overrides above.
            addTextChangedListener(null);
            setOnFocusChangeListener(null);
        }
    }

    public final void updateClearButton() {
        if (clearDrawable == null) {
            return;
        }

        String s = getText().toString();

        if (StringUtils2.isEmpty(s)) {
            setClearButtonVisible(false);
        } else {
            setClearButtonVisible(true);
        }

    }

    /**
     * Takes effect on the next updateClearButton, and the drawable's bounds must already be set.
     */
    public void setClearDrawable(Drawable clearDrawable) {
        this.clearDrawable = clearDrawable;
    }

    /**
     * 设置清除按钮的显隐
     *
     * @param visible 是否显示
     */
    public void setClearButtonVisible(boolean visible) {
        // The left, top and bottom drawables are kept, and a disabled button is removed whatever
        // visible says.
        if (!delBtnEnabled) {
            setCompoundDrawables(getCompoundDrawables()[0],
                                 getCompoundDrawables()[1],
                                 null,
                                 getCompoundDrawables()[3]);
            return;
        }
        if (visible) {
            setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], clearDrawable, getCompoundDrawables()[3]);
        } else {
            setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], null, getCompoundDrawables()[3]);
        }
    }

    public void setDelBtnEnable(boolean delBtnEnable) {
        this.delBtnEnabled = delBtnEnable;
        updateClearButton();
    }
}
