/*
 * Dialog-fragment base whose subclasses supply only the content view; the fragment sets a
 * titleless dialog style on creation and, once the dialog is started, pins its window to the
 * screen bottom at full width and content height.
 */
package com.fenrelor.syb.widget.base.dialog.iosstyle;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.fenrelor.syb.R;
import com.fenrelor.syb.widget.base.dialog.BaseFixedDialogFragment;

/**
 * iOS-style action sheet: the content given by the subclass sits at the bottom of the screen,
 * across its full width.
 */
public abstract class TTiOSStyleDialogFragment extends BaseFixedDialogFragment {

    public abstract View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style takes effect because the dialog itself is built later, in onCreateDialog.
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return onCreateContentView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // No dialog exists when the fragment is shown embedded rather than as a dialog, so there
        // is no window to adjust.
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        // These window settings come after super.onStart, which shows the dialog.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
