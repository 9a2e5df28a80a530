/*
 * Collects a prize winner's name, phone number and address in a dialog that cannot be cancelled by
 * back press or outside taps. setReceivingInfo supplies the listener and any saved values before
 * the view is created. onViewCreated pre-fills the non-empty values, passes the three edit fields
 * to ReceivingConfirmListener and routes cancel to ReceivingCancelListener.
 */
package com.fenrelor.syb.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrelor.syb.R;

import unnamed.ReceivingCancelListener;
import unnamed.ReceivingConfirmListener;
import unnamed.StringUtils2;

public class PrizeReceivingInfoDialog extends BaseDialogFragment {
    public String name, phoneNumber, address;

    /**
     * Matches an optional leading 0, then 13, 14, 15, 17, 18 or 19, then nine digits: eleven
     * digits in all, or twelve with the 0. It is exposed through getPhoneRegex.
     */
    public String phoneRegex = "0?(13|14|15|17|18|19)[0-9]{9}";

    public ReceivingInfoListener listener;

    public interface ReceivingInfoListener {
        void onConfirm(String name, String phoneNumber, String address);
    }

    public static String getPhoneRegex(PrizeReceivingInfoDialog dialog) {
        return dialog.phoneRegex;
    }

    public static ReceivingInfoListener getListener(PrizeReceivingInfoDialog dialog) {
        return dialog.listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Cancelling is disabled on the Dialog itself here and again through the fragment-level
        // setters in onViewCreated.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_prize_receiving, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // These are set before super.onViewCreated runs.
        setCancelOnTouchOutside(false);
        setCancelable(false);
        super.onViewCreated(view, savedInstanceState);
        final EditText nameEdit = (EditText) view.findViewById(R.id.name);
        final EditText phoneNumberEdit = (EditText) view.findViewById(com.fenrelor.ttwj.R.id.phone_number);
        final EditText addressEdit = (EditText) view.findViewById(R.id.address);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        TextView confirm = (TextView) view.findViewById(R.id.confirm);

        // Null or empty values leave a field as the layout defines it; for the name, the cursor is
        // moved to the end so typing appends.
        if (!StringUtils2.isEmpty(name)) {
            nameEdit.setText(name);
            nameEdit.setSelection(name.length());
        }
        if (!StringUtils2.isEmpty(phoneNumber)) {
            phoneNumberEdit.setText(phoneNumber);
        }
        if (!StringUtils2.isEmpty(address)) {
            addressEdit.setText(address);
        }
        cancel.setOnClickListener(new ReceivingCancelListener(this));
        // The listener receives the edit fields themselves, so it reads their text at click time,
        // not now.
        confirm.setOnClickListener(new ReceivingConfirmListener(this, nameEdit, phoneNumberEdit, addressEdit));
    }

    /**
     * 设置资料
     */
    public void setReceivingInfo(ReceivingInfoListener listener, String name, String phoneNumber, String address) {
        // Must be called before the view is created; a later call changes these fields but not the
        // inputs that were already filled.
        this.listener = listener;
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.address = address;
    }
}
