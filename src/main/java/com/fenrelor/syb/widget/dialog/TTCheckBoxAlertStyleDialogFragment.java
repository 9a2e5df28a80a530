/*
 * Alert variant with a TTCheckBox. It swaps in a checkbox layout and finds the checkbox after the
 * base views. It also replaces the base content binding with one that sets the checkbox label and
 * the main text.
 */
package com.fenrelor.syb.widget.dialog;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import com.fenrelor.syb.R;

public class TTCheckBoxAlertStyleDialogFragment extends TTAlertStyleDialogFragment {
    public TTCheckBox checkBox;

    @Override
    public void bindContent(Bundle arguments) {
        // Unlike the base, this ignores the secondary content, gravity and color. It uses
        // contentView and checkBox without null checks. A missing "content" leaves null as the
        // text.
        String checkboxText = arguments.getString("checkbox_tips");
        String contentText = arguments.getString("content");
        checkBox.setText(checkboxText);
        if (contentIsHtml) {
            contentView.setText(Html.fromHtml(contentText));
        } else {
            contentView.setText(contentText);
        }
        // Both buttons are enabled again each time the content is bound.
        confirmButton.setEnabled(true);
        cancelButton.setEnabled(true);
    }

    @Override
    public int getLayoutResId() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            int layoutResId = arguments.getInt("LayoutResId", 0);
            if (layoutResId > 0) {
                return layoutResId;
            }
        }

        return R.layout.dialog_check_box_alert_comfirm;
    }

    @Override
    public void bindListeners() {
        super.bindListeners();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        checkBox = (TTCheckBox) view.findViewById(R.id.check_box_dialog_check_box);
    }
}
