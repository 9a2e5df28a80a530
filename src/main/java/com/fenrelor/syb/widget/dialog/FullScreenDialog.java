package com.fenrelor.syb.widget.dialog;

/**
 * A dialog over the whole screen whose dimmed area closes it (DismissClickListener7).
 */
public class FullScreenDialog extends BaseDialogFragment {
}
