/*
 * A fixed-height dialog footer that shows either a confirm/cancel pair or a single acknowledgement
 * button. The constructor chain ends in initAttributes, which reads the button texts and a mode
 * from XML attributes. It then inflates the button section into this layout and picks which
 * buttons are visible. setShowTypeConfirmCancel and setShowTypeKnew switch the mode afterwards,
 * and callers reach the buttons through the getters to attach their own handlers.
 */
package com.fenrelor.syb.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.Button;

import com.fenrelor.syb.R;

import unnamed.StringUtils2;
import unnamed.UiUtils;

public class DialogBottomBtnLayout extends ConstraintLayout {

    /**
     * Constraint group that shows or hides the confirm and cancel buttons together.
     */
    public Group confirmCancelGroup;

    public Button confirmButton;
    public Button cancelButton;
    public Button knewButton;

    /**
     * Mode values matched against the buttonCount attribute: 0 shows confirm and cancel, 1 shows
     * only knewButton.
     */
    public int showTypeConfirmCancelValue = 0;
    public int showTypeKnewValue = 1;

    public DialogBottomBtnLayout(Context context) {
        this(context, null);
    }

    public DialogBottomBtnLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DialogBottomBtnLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable
                .DialogBottomBtnLayout);
        // All values are read before recycle, because the array may not be used afterwards.
        String confirmBtnText = typedArray.getString(R.styleable.DialogBottomBtnLayout_dbb_c_secondText);
        String cancelBtnText = typedArray.getString(R.styleable.DialogBottomBtnLayout_dbb_b_firstText);
        String knewBtnText = typedArray.getString(R.styleable.DialogBottomBtnLayout_dbb_d_thirdText);
        // When the attribute is absent, the confirm/cancel mode is used.
        int showType = typedArray.getInteger(R.styleable.DialogBottomBtnLayout_dbb_a_buttonCount,
                showTypeConfirmCancelValue);
        typedArray.recycle();

        // Inflated with this layout as parent, so the findViewById calls below resolve the buttons
        // as its children.
        ViewGroup.inflate(context, R.layout.section_btn_confirm_cancel, this);
        confirmButton = (Button) findViewById(R.id.dialog_confirm);
        cancelButton = (Button) findViewById(R.id.dialog_cancel);
        confirmCancelGroup = (Group) findViewById(R.id.group_confirm_cancel);

        knewButton = (Button) findViewById(R.id.dialog_knew);
        // Empty or absent texts keep whatever label the inflated layout already shows.
        if (!StringUtils2.isEmpty(confirmBtnText)) {
            confirmButton.setText(confirmBtnText);
        }
        if (!StringUtils2.isEmpty(cancelBtnText)) {
            cancelButton.setText(cancelBtnText);
        }
        if (!StringUtils2.isEmpty(knewBtnText)) {
            knewButton.setText(knewBtnText);
        }

        // A mode other than 0 or 1 leaves visibility exactly as the inflated layout sets it.
        if (showType == showTypeConfirmCancelValue) {
            confirmCancelGroup.setVisibility(VISIBLE);
            knewButton.setVisibility(GONE);
        } else if (showType == showTypeKnewValue) {
            confirmCancelGroup.setVisibility(GONE);
            knewButton.setVisibility(VISIBLE);
        }
    }

    public Button getConfirmButton() {
        return confirmButton;
    }

    public Button getCancelButton() {
        return cancelButton;
    }

    public Button getKnewButton() {
        return knewButton;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is always forced to exactly 33dp whatever the parent offers, while the width spec
        // passes through unchanged.
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(UiUtils.dipToPx(getContext(), 33f),
                        MeasureSpec.EXACTLY));
    }

    /**
     * Applies the same visibility that initAttributes uses for mode 0, so the mode can be switched
     * at runtime.
     */
    public void setShowTypeConfirmCancel() {
        confirmCancelGroup.setVisibility(VISIBLE);
        knewButton.setVisibility(GONE);
    }

    /**
     * Runtime counterpart of mode 1: hides the pair and shows only the acknowledgement button.
     */
    public void setShowTypeKnew() {
        confirmCancelGroup.setVisibility(GONE);
        knewButton.setVisibility(VISIBLE);
    }

}
