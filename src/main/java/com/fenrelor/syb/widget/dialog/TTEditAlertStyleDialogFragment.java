/*
 * Extends the alert-style dialog with one text input. initView adds the input, clear icon, length
 * counter, tips line and secondary content view to the views the base class binds. bindContent
 * reads the hint, initial text, tips, input type, length bounds and secondary line from the
 * argument bundle, and sets whether confirm is enabled. updateLengthLimit keeps a "current of max"
 * counter and a length filter matched to maxLength. bindListeners hands this fragment to listener
 * objects on the input, buttons and clear icon. When dropdownItems is set, the input's right
 * drawable can open a popup list under the input.
 */
package com.fenrelor.syb.widget.dialog;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.widget.DrawableEditText;
import com.fenrelor.syb.widget.roundview.RoundLinearLayout;

import java.util.List;

import unnamed.ClearTextClickListener;
import unnamed.DrawableRightClickListener;
import unnamed.DropdownItemClickListener;
import unnamed.EditInputClickListener;
import unnamed.FeedbackCallback;
import unnamed.InputTextWatcher;
import unnamed.NegativeClickListener;
import unnamed.PositiveClickListener;
import unnamed.ResourceUtil;
import unnamed.UiUtils;

/**
 * 对话框样式相关的dialog(包含输入框+title+内容+确认+取消)
 */

public class TTEditAlertStyleDialogFragment extends TTAlertStyleDialogFragment {

    public View clearIcon;
    public DrawableEditText editInput;
    public TextView lengthText;
    public TextView tipsText;
    //输入的最大长度
    public int maxLength;
    /**
     * Holds the "editText" argument after bindContent has run, and is null when that argument is
     * absent.
     */
    public String initialText;
    public FeedbackCallback textListener;

    public PopupWindow dropdownPopup;
    public List<String> dropdownItems;

    /**
     * Number of characters the input must hold for bindContent to enable confirm; 0 means there is
     * no minimum.
     */
    public int minLength;
    /**
     * Read from "editIsHideSoftInput" in bindContent and checked in onActivityCreated to skip
     * opening the keyboard.
     */
    public boolean hideSoftInput;

    @Override
    public void initView(View rootView) {
        // The base views are bound first, so this only adds the edit-specific views on top.
        super.initView(rootView);
        clearIcon = rootView.findViewById(R.id.iv_empty);
        editInput = rootView.findViewById(R.id.edit_input);
        lengthText = rootView.findViewById(R.id.tv_length);
        tipsText = rootView.findViewById(R.id.tv_tips);
        // contentSecondView is a base-class field; it is rebound here to this layout's secondary
        // content view.
        contentSecondView = rootView.findViewById(R.id.dialog_content_second);
    }

    @Override
    public int getLayoutResId() {
        // A positive LayoutResId argument replaces the default layout; a missing bundle or a value
        // of 0 falls back to the default.
        if (getArguments() != null) {
            int layoutResId = getArguments().getInt("LayoutResId", 0);
            if (layoutResId > 0) {
                return layoutResId;
            }
        }
        return R.layout.dialog_new_edit_alert_confirm;
    }

    @Override
    public void bindListeners() {
        editInput.setOnClickListener(new EditInputClickListener(this));
        confirmButton.setOnClickListener(new PositiveClickListener(this));
        cancelButton.setOnClickListener(new NegativeClickListener(this));
        clearIcon.setOnClickListener(new ClearTextClickListener(this));
        editInput.addTextChangedListener(new InputTextWatcher(this));

        // dropdownItems is read only here, so setDropdownItems must be called before listeners are
        // bound. A non-null empty list still gets the arrow.
        if (dropdownItems != null) {
            DrawableRightClickListener l = new DrawableRightClickListener(this);
            editInput.setOnRightDrawableClickListener(l);
            editInput.setDrawableRight(R.drawable.arrow_down_dark);
        }
    }

    /**
     * 显示最大输入值
     */
    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        // Before initView has bound lengthText this only stores the value; updateLengthLimit does
        // nothing until then.
        updateLengthLimit();
    }

    /**
     * 设置输入框的内容
     *
     * @param editText 输入的内容
     */
    public void setEditText(CharSequence editText) {
        if (editInput != null) {
            editInput.setText(editText);
        }
    }

    /**
     * 获取输入框的内容
     *
     * @return 输入的内容
     */
    public String getInputText() {
        if (editInput != null) {
            // Surrounding whitespace is trimmed, so "  ab " returns "ab". Before the input is
            // bound, an empty string is returned.
            return editInput.getText().toString().trim();
        } else {
            return "";
        }
    }

    /**
     * 设置输入框最小限制 0不限制
     *
     * @param minLength 最小限制长度
     */
    public void setMinLength(int minLength) {
        this.minLength = minLength;
        // This refreshes the counter and filter only; whether confirm is enabled is not recomputed
        // here.
        updateLengthLimit();
    }

    /**
     * 设置下拉的内容
     *
     * @param dropdownItems 内容
     */
    public void setDropdownItems(List<String> dropdownItems) {
        this.dropdownItems = dropdownItems;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // editInput is already bound by this point in the lifecycle, so the keyboard can be
        // attached to it.
        if (!hideSoftInput) {
            //弹出软键盘
            UiUtils.showKeyboard(getActivity(), editInput);
        }
    }

    /**
     * 设置输入类型
     */
    public void setEditInputType(int inputType) {
        if (editInput != null) {
            editInput.setInputType(inputType);
        }
    }

    /**
     * 补充说明的提示内容
     */
    public void setTips(CharSequence tips) {
        if (tipsText != null) {
            if (TextUtils.isEmpty(tips)) {
                // INVISIBLE keeps the tips line's space reserved, so the dialog height does not
                // change as tips come and go.
                tipsText.setVisibility(View.INVISIBLE);
            } else {
                tipsText.setVisibility(View.VISIBLE);
                tipsText.setText(tips);
            }
        }
    }

    /**
     * 设置输入框的提示内容
     */
    public void setHint(CharSequence content) {
        if (editInput != null) {
            editInput.setHint(content);
        }
    }

    @Override
    public void bindContent(Bundle args) {
        String hint = args.getString("editHint");
        initialText = args.getString("editText");
        String tips = args.getString("tips");
        // If an argument is missing, the input is plain text and both limits are 0, meaning no
        // minimum and no cap.
        int inputType = args.getInt("editInputType", InputType.TYPE_CLASS_TEXT);
        minLength = args.getInt("editMinLength", 0);
        maxLength = args.getInt("editMaxLength", 0);
        hideSoftInput = args.getBoolean("editIsHideSoftInput", false);
        //第二层级内容
        String secondaryContent = args.getString("secondaryContent");

        // This is a provisional state; it is recomputed below once the initial text has been
        // applied.
        confirmButton.setEnabled(minLength > 0 ? false : true);

        // This runs before setText, so the length filter already caps the initial text: maxLength
        // 5 with "abcdefg" leaves "abcde".
        updateLengthLimit();

        if (!TextUtils.isEmpty(hint)) {
            editInput.setHint(hint);
        }
        if (!TextUtils.isEmpty(initialText)) {
            editInput.setText(initialText);
            clearIcon.setVisibility(View.VISIBLE);
            // The cursor is moved to the end first; selectAll then selects the whole text, so the
            // first keystroke replaces it.
            editInput.setSelection(editInput.length());
            editInput.selectAll();
        }
        setTips(tips);
        editInput.setInputType(inputType);

        // This is the final state and uses the raw, untrimmed length. With minLength 3, "ab" keeps
        // confirm disabled and "abc" enables it.
        confirmButton.setEnabled(editInput.length() < minLength ? false : true);

      //================================================副标题==========================================================
        if (contentSecondView != null) {
            if (!TextUtils.isEmpty(secondaryContent)) {
                // When contentIsHtml is set the text is parsed as HTML and contentSecondColorRes
                // is not applied.
                if (contentIsHtml) {
                    contentSecondView.setText(Html.fromHtml(secondaryContent));
                } else {
                    if(contentSecondColorRes>0){
                        contentSecondView.setTextColor(getResources().getColor(contentSecondColorRes));
                    }
                    contentSecondView.setText(secondaryContent);
                }
                contentSecondView.setVisibility(View.VISIBLE);
            } else {
                // The text is cleared as well as hidden, so stale content from an earlier binding
                // does not remain.
                contentSecondView.setText("");
                contentSecondView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * This does nothing until lengthText is bound. With 3 characters typed and maxLength 20, the
     * counter is formatted from 3 and 20 via dialog_maxlength.
     */
    public final void updateLengthLimit() {
        if (lengthText != null) {
            //如果maxLength = 0 隐藏长度
            if (maxLength == 0) {
                lengthText.setVisibility(View.GONE);
            } else {
                lengthText.setVisibility(View.VISIBLE);
                lengthText.setText(getString(R.string.dialog_maxlength, editInput.length(), maxLength));
            }

            // setFilters replaces every filter on the input; when maxLength is 0, filters set
            // earlier are left as they were.
            if (editInput != null && maxLength > 0) {
                InputFilter[] filters = {new InputFilter.LengthFilter(maxLength)};
                editInput.setFilters(filters);
            }
        }
    }

    /**
     * Builds one row of the popup. Its click listener gets this fragment, the row text and the
     * caller's drawable listener.
     */
    public final TextView createDropdownItem(String text, DrawableEditText.OnDrawableClickListener l) {
        TextView item = new TextView(getContext());
        item.setTextColor(ResourceUtil.getColor(R.color.gray_f_4));
        item.setTextSize(12);
        item.setBackground(ResourceUtil.getDrawable(R.drawable.shape_under_line));
        item.setOnClickListener(new DropdownItemClickListener(this, text, l));
        item.setPadding(UiUtils.dipToPx(getContext(), 7f), UiUtils.dipToPx(getContext(), 2f), 0, UiUtils.dipToPx(getContext(), 7f));
        item.setGravity(Gravity.CENTER_VERTICAL);
        item.setText(text);
        return item;
    }

    /**
     * Each row takes the input's current width and height, and the popup height is that height
     * times the item count. Four items on a 120px-high input give 480px. The input must already be
     * laid out, or these sizes are 0.
     */
    public final void showDropdown(List<String> itemList, DrawableEditText.OnDrawableClickListener l) {
        // Any popup still showing is closed before the field is overwritten, so it is not left on
        // screen without a reference.
        dismissDropdown();

        dropdownPopup = null;

        ScrollView scrollView = new ScrollView(getContext());
        RoundLinearLayout panel = new RoundLinearLayout(getContext());
        panel.getDelegate().setCornerRadius(UiUtils.dipToPx(getContext(), 5f));
        scrollView.addView(panel);
        panel.setOrientation(LinearLayout.VERTICAL);
        int padding = UiUtils.dipToPx(getContext(), 1f);
        panel.setPadding(padding, padding, padding, padding);
        panel.setBackground(ResourceUtil.getDrawable(R.drawable.shape_edit_text_background_gray));
        scrollView.setBackground(ResourceUtil.getDrawable(R.drawable.shape_edit_text_background_gray));
        scrollView.setPadding(padding, padding, padding, padding);
        for (String item : itemList) {
            panel.addView(createDropdownItem(item, l), new ViewGroup.LayoutParams(editInput.getWidth(), editInput.getHeight()));
        }

        // 创建PopupWindow对象，指定宽度和高度
        dropdownPopup = new PopupWindow(scrollView, editInput.getWidth(), editInput.getHeight() * itemList.size(), false);
        // 设置Popupwindow的属性
        dropdownPopup.setClippingEnabled(false);
        // 将popupWindow显示在输入框的正下方
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The gravity overload of showAsDropDown exists from KitKat on; older releases use the
            // default alignment.
            dropdownPopup.showAsDropDown(editInput, 0, 0, Gravity.START | Gravity.TOP);
        } else {
            dropdownPopup.showAsDropDown(editInput, 0, 0);

        }
    }

    public final void dismissDropdown() {
        // This does nothing when no popup was ever created or when it is already hidden.
        if (dropdownPopup != null && dropdownPopup.isShowing()) {
            dropdownPopup.dismiss();
        }
    }

    public final void clearTips() {
        if (tipsText != null) {
            // The text is cleared and the line hidden, unlike setTips, which only hides it on
            // empty input.
            tipsText.setText("");
            tipsText.setVisibility(View.INVISIBLE);
        }
    }

    public void setTextListener(FeedbackCallback textListener) {
        this.textListener = textListener;
    }
}
