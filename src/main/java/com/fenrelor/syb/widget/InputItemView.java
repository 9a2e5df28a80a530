/*
 * A row that inflates a title with either a free-text field or a number stepper, chosen by the
 * mode attribute. The constructor reads every attribute first, recycles the array, and then
 * configures child views through findCachedView. That method caches findViewById results by id.
 * Number mode wires its minus and plus buttons and text watcher to one shared DialogState2
 * counter. getContent reads back the trimmed text of whichever field the mode uses.
 */
package com.fenrelor.syb.widget;

import kotlin.text.StringsKt;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.constraint.ConstraintLayout;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrelor.syb.R;

import java.util.HashMap;

import unnamed.DialogState2;
import unnamed.MinusClickListener;
import unnamed.NumberTextWatcher;
import unnamed.PlusClickListener;

/**
 * 包含构造使用的输入样式
 */
public final class InputItemView extends ConstraintLayout {

    public final int modeNumber = 1; //输入模式，数字样式
    public final int inputTypeNumberCode = 1;// 输入类型为数值类型
    public int inputTypeTextCode = 0;// 输入类型为普通文本类型
    public int modeInput = 0; //输入模式 默认


    public InputItemView(Context context) {
        this(context, null);
    }

    public InputItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The field initialiser runs before the constructor body, so the default is modeInput until
     * the attribute is read.
     */
    public int mode = modeInput;

    public InputItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.item_style_insert, this);


        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.InputItemView);
        String tip = typedArray.getString(R.styleable.InputItemView_iiv_h_title);
        mode = typedArray.getInteger(R.styleable.InputItemView_iiv_g_mode, modeInput);


        //start-输入模式的附加属性
        int inputType = typedArray.getInteger(R.styleable.InputItemView_iiv_d_inputType, 0);
        String hint = typedArray.getString(R.styleable.InputItemView_iiv_b_hint);
        int maxLength = typedArray.getInteger(R.styleable.InputItemView_iiv_c_maxLength, 0);
        // 输入框是否有下边线（读取后未使用）
        typedArray.getBoolean(R.styleable.InputItemView_iiv_i_showDivider, true);
        //输入框是否可用
        boolean inputEnable = typedArray.getBoolean(R.styleable.InputItemView_iiv_a_editable, true);
        //输入框获取焦点
        boolean inputFocus = typedArray.getBoolean(R.styleable.InputItemView_iiv_j_inputFocus, false);
        //end-输入模式的附加属性

        // 输入框文字颜色
        int color = typedArray.getColor(R.styleable.InputItemView_iiv_f_textColor, 0);
        // 输入框初始内容
        String content = typedArray.getString(R.styleable.InputItemView_iiv_e_content);

        typedArray.recycle();

        ((TextView) findCachedView(R.id.title)).setText(tip);

        if (mode == modeInput) {
            // Any mode value other than 0 or 1 configures neither field.
            setupInputMode(inputType , hint);
        } else if (mode == modeNumber) {
            initNumberMode();
        }



        findCachedView(R.id.divider).setVisibility(VISIBLE);

        // The length limit and the text colour are applied only to input_content, even in number
        // mode.
        if (maxLength != 0) {
            ((DrawableEditText) findCachedView(R.id.input_content)).setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }


        if (color != 0) {
            ((DrawableEditText) findCachedView(R.id.input_content)).setTextColor(color);
        }
        // Focus is requested before the initial content is set and before any editing is disabled
        // further down.
        setInputFocus(inputFocus);
        if (content != null) {
            ((DrawableEditText) findCachedView(R.id.input_content)).setText(content);
        }

        //start-输入模式的附加属性的赋值

        if (!inputEnable) {
            ((DrawableEditText) findCachedView(R.id.input_content)).setFocusable(false);
            ((DrawableEditText) findCachedView(R.id.input_content)).setFocusableInTouchMode(false);
        }
        //end-输入模式的附加属性的赋值

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            ((DrawableEditText) findCachedView(R.id.input_content)).setTextAlignment(TEXT_ALIGNMENT_TEXT_END);
            ((DrawableEditText) findCachedView(R.id.number_content)).setTextAlignment(TEXT_ALIGNMENT_CENTER);
        } else {
            ((DrawableEditText) findCachedView(R.id.input_content)).setGravity(Gravity.NO_GRAVITY);
            ((DrawableEditText) findCachedView(R.id.number_content)).setGravity(Gravity.CENTER);
        }


    }

    public final void setInputFocus(boolean inputFocus) {
        // Nothing happens for false, or for a mode other than input or number.
        if (inputFocus) {
            if (mode == modeInput) {
                ((DrawableEditText) findCachedView(R.id.input_content)).requestFocus();
            }else if (mode == modeNumber){
                ((DrawableEditText) findCachedView(R.id.number_content)).requestFocus();
            }
        }
    }

    public final void setEditContent(String content){
        // An empty string leaves the current text as it is, and content must not be null, since
        // length() is called on it.
        if (content.length() > 0){
            ((DrawableEditText) findCachedView(R.id.input_content)).setText(content);
        }
    }

    public final void setupInputMode(int inputType , String hint) {
        findCachedView(R.id.input_container).setVisibility(VISIBLE);
        findCachedView(R.id.number_container).setVisibility(GONE);
        ((DrawableEditText) findCachedView(R.id.input_content)).setInputType(inputType == inputTypeTextCode ? InputType.TYPE_CLASS_TEXT : (inputType == inputTypeNumberCode ? InputType.TYPE_CLASS_NUMBER : 0));
        if (hint != null)((DrawableEditText) findCachedView(R.id.input_content)).setHint(hint);
    }

    public final void initNumberMode() {
        final DialogState2 number = new DialogState2();
        // The counter starts at 1, so minus starts unselected (1 > 1 is false) and plus starts
        // selected (1 < 5).
        number.count = 1;
        ((ImageView) findCachedView(R.id.number_minus)).setSelected(number.count > 1);
        ((ImageView) findCachedView(R.id.number_plus)).setSelected(number.count < 5);
        /**  设置不可获取焦点及不可编辑*/
        ((DrawableEditText) findCachedView(R.id.number_content)).setFocusable(false);
        ((DrawableEditText) findCachedView(R.id.number_content)).setFocusableInTouchMode(false);

        findCachedView(R.id.number_container).setVisibility(VISIBLE);
        findCachedView(R.id.input_container).setVisibility(GONE);

        ((ImageView) findCachedView(R.id.number_minus)).setOnClickListener(new MinusClickListener(this, number));
        ((ImageView) findCachedView(R.id.number_plus)).setOnClickListener(new PlusClickListener(this, number));
        ((DrawableEditText) findCachedView(R.id.number_content)).addTextChangedListener(new NumberTextWatcher(this, number));
    }



    public final void addContentWatcher(TextWatcher listener) {
        if (mode == modeInput)
            ((DrawableEditText) findCachedView(R.id.input_content)).addTextChangedListener(listener);
        else if (mode == modeNumber)
            ((DrawableEditText) findCachedView(R.id.number_content)).addTextChangedListener(listener);
    }


    /**
     * Both fields are trimmed with Kotlin's trim, and any unknown mode falls back to the text
     * input field.
     */
    public final String getContent() {
        String content;

        if (mode == modeInput) {
            content = StringsKt.trim((CharSequence) ((DrawableEditText) findCachedView(R.id.input_content)).getText()).toString();
        } else if (mode == modeNumber) {
            content = StringsKt.trim((CharSequence) ((DrawableEditText) findCachedView(R.id.number_content)).getText()).toString();
        } else {
            content = StringsKt.trim((CharSequence) ((DrawableEditText) findCachedView(R.id.input_content)).getText()).toString();
        }

        return content;
    }


    public HashMap viewCache;

    /**
     * The map is created on first use. A null lookup result is stored too, but because it reads
     * back as null, findViewById is simply tried again next time.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }


}
