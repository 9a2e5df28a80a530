/*
 * Compound view: a LinearLayout holding a CheckBox and a label. Tapping the row, the label or the
 * box toggles the check and recolors the label. The constructors read the text, two color state
 * lists and the button drawable from the TTCheckBox styleable attributes and fill any gaps with
 * defaults from resources. They then call init, which inflates tt_check_box and attaches this
 * class as the click listener of the row, the box and the label. An outside listener passed to
 * setOnClickListener is kept in clickListener and called after each toggle.
 */
package com.fenrelor.syb.widget.dialog;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrelor.syb.R;

import unnamed.ResourceUtil;

public class TTCheckBox extends LinearLayout implements View.OnClickListener {

    public CheckBox checkBox;

    public TextView textView;

    public String text;

    public OnClickListener clickListener;

    public ColorStateList checkedColor;
    public ColorStateList uncheckedColor;
    public Drawable buttonDrawable;

    /**
     * This constructor uses the default colors and drawable and runs init.
     */
    public TTCheckBox(Context context) {
        this(context, null);
    }

    public TTCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TTCheckBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TTCheckBox, defStyle, 0);
        // Index 2 is read as the text, 1 and 3 as the checked and unchecked colors, and 0 as the
        // drawable. These indexes must match the attribute order of R.styleable.TTCheckBox.
        text = ta.getString(2);

        checkedColor = ta.getColorStateList(1);
        if (checkedColor == null) {
            checkedColor = ResourceUtil.getColorStateList(R.color.app_style_color);
        }
        uncheckedColor = ta.getColorStateList(3);
        if (uncheckedColor == null) {
            uncheckedColor = ResourceUtil.getColorStateList(R.color.d_gray_1);
        }
        buttonDrawable = ta.getDrawable(0);
        if (buttonDrawable == null) {
            buttonDrawable = ResourceUtil.getDrawable(R.drawable.selector_guild_cb_bg);
        }
        ta.recycle();
        // init must run last, because it applies buttonDrawable and text read above.
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TTCheckBox(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TTCheckBox, defStyle, defStyleRes);
        text = ta.getString(2);

        checkedColor = ta.getColorStateList(1);
        if (checkedColor == null) {
            checkedColor = ResourceUtil.getColorStateList(R.color.app_style_color);
        }
        uncheckedColor = ta.getColorStateList(3);
        if (uncheckedColor == null) {
            uncheckedColor = ResourceUtil.getColorStateList(R.color.d_gray_1);
        }

        buttonDrawable = ta.getDrawable(0);
        if (buttonDrawable == null) {
            buttonDrawable = ResourceUtil.getDrawable(R.drawable.selector_guild_cb_bg);
        }

        ta.recycle();
        init(context);
    }

    public final void init(Context context) {
        // This calls the parent's version on purpose. The override here touches checkBox, which is
        // still null before inflation. It would also store this as clickListener, so onClick would
        // end up calling itself.
        super.setOnClickListener(this);
        inflate(context, R.layout.tt_check_box, this);
        setOrientation(LinearLayout.HORIZONTAL);
        checkBox = (CheckBox) findViewById(R.id.widget_tt_check_box);
        checkBox.setButtonDrawable(buttonDrawable);
        checkBox.setOnClickListener(this);
        textView = (TextView) findViewById(R.id.widget_check_box_text);
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(GONE);
        } else {
            textView.setText(text);
            textView.setVisibility(VISIBLE);
        }
        textView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // A click on the box itself has already toggled it, so only row and label clicks toggle it
        // here. Toggling again would undo the user's tap.
        if (v.getId() != R.id.widget_tt_check_box) {
            checkBox.setChecked(!checkBox.isChecked());
        }

        if (textView != null) {
            if (checkBox.isChecked()) {
                textView.setTextColor(checkedColor);
            } else {
                textView.setTextColor(uncheckedColor);
            }
        }

        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }

    /**
     * Sets the state without calling clickListener, and recolors the label to match the new state.
     */
    public void setChecked(boolean checked) {
        if (checkBox != null) {
            checkBox.setChecked(checked);
        }

        if (textView != null) {
            if (checkBox.isChecked()) {
                textView.setTextColor(checkedColor);
            } else {
                textView.setTextColor(uncheckedColor);
            }
        }
    }

    @Override
    public void setOnClickListener(OnClickListener l) {

        // The parent's setOnClickListener, which would mark the view clickable, is not called, so
        // this method makes the row clickable itself.
        if (!isClickable()) {
            setClickable(true);
        }

        clickListener = l;
        // The inner CheckBox keeps this class as its listener. onClick recolors the label and then
        // passes every click, from the box, the row or the label, on to l.
        checkBox.setOnClickListener(this);
    }

    /**
     * Changing the text does not change its visibility, so a label hidden in init for empty text
     * stays hidden.
     */
    public void setText(String text) {
        if (textView != null) {
            textView.setText(text);
        }
    }

}
