package com.fenrelor.syb.widget.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;

/**
 * Anti-addiction: the H5 game may not be played now (outside the allowed hours, or the day's time
 * is used up). The message says why; the only way on is to leave the game.
 */
public class H5ForbidPlayDialog extends DialogFragment implements DialogInterface.OnClickListener {
    public static final String KEY_MESSAGE = "key_message";

    /**
     * Shows the dialog over the game, or returns null when the game screen is already closing.
     */
    public static H5ForbidPlayDialog show(FragmentActivity activity, String message) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        H5ForbidPlayDialog dialog = new H5ForbidPlayDialog();
        Bundle args = new Bundle();
        args.putString(KEY_MESSAGE, message);
        dialog.setArguments(args);
        dialog.setCancelable(false);
        dialog.show(activity.getSupportFragmentManager(), "H5ForbidPlayDialog");
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String message = getArguments() == null ? null : getArguments().getString(KEY_MESSAGE);
        return new AlertDialog.Builder(getActivity())
                .setTitle("防沉迷提示")
                .setMessage(message)
                .setPositiveButton("退出游戏", this)
                .setCancelable(false)
                .create();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dismiss();
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
