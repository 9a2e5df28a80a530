/*
 * Builder for an edit-text alert dialog fragment that keeps its choices in DialogParams and
 * assembles the fragment in build. setEditHint and addTip change those params and return this for
 * chaining. build copies the title, content, button texts, layout, title color and edit settings
 * into an arguments Bundle. It also passes the listeners, edit options, tips and dropdown items
 * straight to the fragment through setters.
 */
package unnamed;

import android.os.Bundle;

import com.fenrelor.syb.widget.dialog.TTEditAlertStyleDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class TTEditAlertStyleBuilder extends BaseDialogBuilder implements DialogBuilder2 {

    public TTEditAlertStyleBuilder(DialogParams dialogParams) {
        super(dialogParams);
    }

    @Override
    public DialogBuilder2 setEditHint(CharSequence hint) {
        params.editHint = hint;
        return this;
    }

    @Override
    public DialogBuilder2 addTip(String tip) {
        // The dropdown list is created on the first tip, and later tips append in call order:
        // addTip("a") then addTip("b") gives [a, b]. These go to dropdownItems, not to the
        // separate tips text.
        if (params.dropdownItems == null) {
            List<String> tips = new ArrayList<>();
            tips.add(tip);
            params.dropdownItems = tips;
        } else {
            params.dropdownItems.add(tip);
        }
        return this;
    }

    @Override
    public TTEditAlertStyleDialogFragment build()  {
        TTEditAlertStyleDialogFragment dialog = new TTEditAlertStyleDialogFragment();
        // Only the values put into this Bundle travel through setArguments. Listeners, the HTML
        // flag, content colors and dropdown items reach the fragment only through the setters
        // below.
        Bundle args = new Bundle();
        args.putCharSequence("title", params.title);
        args.putCharSequence("title_sub", params.titleSub);
        args.putCharSequence("content", params.content);
        args.putCharSequence("secondaryContent", params.secondaryContent);
        args.putInt("titleColorRes", params.titleColor);
        args.putCharSequence("PositiveButtonText", params.positiveText);
        args.putCharSequence("NegationButtonText", params.negativeText);
        args.putInt("LayoutResId", params.layoutResId);
        args.putBoolean("ShowNegationBtn",params.showNegativeButton);
        args.putCharSequence("editHint", params.editHint);
        args.putCharSequence("tips", params.tips);
        args.putCharSequence("editText", params.editText);
        // Edit lengths and input type go into the Bundle and are also passed through setters
        // below, so both routes carry the same values.
        args.putInt("editMinLength", params.editMinLength);
        args.putInt("editMaxLength", params.editMaxLength);
        args.putInt("editInputType", params.editInputType);
        args.putBoolean("editIsHideSoftInput", params.editHideSoftInput);

        // text change
        dialog.setTextListener(params.textListener);
        // dismiss listener
        dialog.setDismissListener(params.dismissListener);
        // content is html
        dialog.setContentIsHtml(params.contentIsHtml);
        // content second color
        dialog.setContentSecondColorRes(params.contentSecondColorRes);
        // positive click
        dialog.setPositiveListener(params.positiveListener);
        // negative click
        dialog.setNegativeListener(params.negativeListener);
        // Content text color.
        dialog.setContentColorRes(params.contentColorRes);
        // edit type
        dialog.setEditInputType(params.editInputType);
        // edit hint
        dialog.setHint(params.editHint);
        // edit text
        dialog.setEditText(params.editText);
        // the max length of edit text
        dialog.setMaxLength(params.editMaxLength);
        // the min length of edit text
        dialog.setMinLength(params.editMinLength);
        // params.tips is a text value, separate from the dropdown list that addTip fills.
        dialog.setTips(params.tips);
        // pass args to dialog
        dialog.setArguments(args);
        // cancelable
        dialog.setCancelable(params.cancelable);
        // dropdownItems is still null here when addTip was never called.
        dialog.setDropdownItems(params.dropdownItems);
        return dialog;
    }


}
