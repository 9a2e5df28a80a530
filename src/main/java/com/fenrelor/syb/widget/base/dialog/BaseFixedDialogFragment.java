package com.fenrelor.syb.widget.base.dialog;

import android.support.v4.app.FixedDialogFragment;

/**
 * Base of the app's dialog fragments (see FixedDialogFragment for showing with state loss).
 */
public class BaseFixedDialogFragment extends FixedDialogFragment {
}
