/*
 * Two-button alert fragment. Callers set the public fields (button texts, visibility flags,
 * listeners, the HTML flag) before the view is created. onViewCreated then applies them, together
 * with the title and content taken from the arguments bundle under the keys "title" and "content".
 * The cancel button defaults to a DismissClickListener5. dismissCallback runs after the base
 * class's dismiss handling.
 */
package com.fenrelor.syb.widget.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.fenrelor.syb.R;

import unnamed.DialogContract;
import unnamed.DismissClickListener5;

public class AlertDialogFragment extends BaseDialogFragment implements DialogContract {
    public TextView titleView;
    public TextView contentView;
    public Button cancelButton;
    public Button confirmButton;

    public String confirmText;
    public String cancelText;

    public boolean showConfirm;
    public boolean showCancel;

    public View titleContainer;
    public boolean contentAsHtml = false;
    public View.OnClickListener confirmListener;
    /**
     * Default cancel action. Setting this to null leaves the cancel button with no click listener.
     */
    public View.OnClickListener cancelListener = new DismissClickListener5(this);

    public interface DismissCallback{
        void onDismiss();
    }

    public DismissCallback dismissCallback;

    /**
     * Usable only after onCreateView has assigned confirmButton. setCancelVisible has the same
     * requirement.
     */
    public final void setConfirmVisible(boolean visible) {
        if (visible) {
            confirmButton.setVisibility(View.VISIBLE);
        } else {
            confirmButton.setVisibility(View.GONE);
        }
    }

    public final void setCancelVisible(boolean visible) {
        if (visible) {
            cancelButton.setVisibility(View.VISIBLE);
        } else {
            cancelButton.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_tempgroup_exist_confirm, null);
        titleView = (TextView) view.findViewById(R.id.dialog_title);
        contentView = (TextView) view.findViewById(R.id.dialog_content);
        cancelButton = (Button) view.findViewById(R.id.dialog_cancel);
        confirmButton = (Button) view.findViewById(R.id.dialog_confirm);
        titleContainer = view.findViewById(R.id.rl_dialog_title);
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if(dismissCallback != null){
            dismissCallback.onDismiss();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // An empty or null text leaves the label defined in the layout.
        if (!TextUtils.isEmpty(confirmText)) {
            confirmButton.setText(confirmText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            cancelButton.setText(cancelText);
        }
        // The title, content, button visibility and listeners are all applied only when arguments
        // exist. Without a bundle the buttons keep their layout visibility and get no listeners.
        Bundle bundle = getArguments();
        if (bundle != null) {
            String title = bundle.getString("title");
            // A missing or empty title hides the whole title container, not only the text.
            if (TextUtils.isEmpty(title)) {
                titleContainer.setVisibility(View.GONE);
            } else {
                titleView.setText(title);
            }

            if (!TextUtils.isEmpty(bundle.getString("content"))) {
                // contentAsHtml has to be set before onViewCreated runs, because the content is
                // rendered only once here.
                if (contentAsHtml) {
                    contentView.setText(Html.fromHtml(bundle.getString("content")));
                } else {
                    contentView.setText(bundle.getString("content"));
                }
            } else {
                // Empty content is cleared explicitly, so any placeholder text from the layout
                // does not show.
                contentView.setText("");
            }
            // showConfirm and showCancel default to false, so a caller that sets neither gets both
            // buttons hidden.
            setConfirmVisible(showConfirm);
            setCancelVisible(showCancel);
            confirmButton.setOnClickListener(confirmListener);
            cancelButton.setOnClickListener(cancelListener);

        }
    }
}
