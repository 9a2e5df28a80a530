/*
 * Base dialog fragment. It applies DialogStyle by default, applies the configurable touch-outside
 * cancelling once the dialog exists, forwards dismissals to an optional listener, and ignores
 * dismiss when no dialog is showing.
 */
package com.fenrelor.syb.widget.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.fenrelor.syb.R;
import com.fenrelor.syb.widget.base.dialog.BaseFixedDialogFragment;

public class BaseDialogFragment extends BaseFixedDialogFragment {
    public DialogInterface.OnDismissListener dismissListener;

    /**
     * Read in onActivityCreated, so it must be set earlier. AppUpgradeDialog does this in
     * onCreate.
     */
    public boolean cancelOnTouchOutside = true;

    public void setCancelOnTouchOutside(boolean cancelOnTouchOutside) {
        this.cancelOnTouchOutside = cancelOnTouchOutside;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated comes after onCreateView, so this overrides any
        // setCanceledOnTouchOutside a subclass made while creating its view.
        getDialog().setCanceledOnTouchOutside(cancelOnTouchOutside);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses that call setStyle after super.onCreate replace this style.
        setStyle(STYLE_NORMAL, R.style.DialogStyle);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (null != dismissListener) {
            // The listener receives getDialog() rather than the dialog argument passed in.
            dismissListener.onDismiss(getDialog());
        }
    }

    @Override
    public void dismiss() {
        Dialog dialog = getDialog();
        // With no dialog, or a dialog not showing, the call does nothing, so repeated dismiss
        // calls do not reach super.dismiss twice.
        if (dialog != null && dialog.isShowing()) {
            super.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }
}
