/*
 * Real-name certification dialog with name and ID inputs. Submit checks that both fields are
 * non-empty, shows a loading indicator and sends the trimmed values to AccountApi.authentication
 * with a result callback. Cancel depends on the mode: recharge mode opens a continue/exit prompt,
 * force mode dismisses and posts event 25, and otherwise it simply dismisses. Every dismissal
 * hands resultCode and certificationInfo to the registered CertificationCallback.
 */
package com.fenrelor.syb.widget.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.H5gCertificationInfo;

import unnamed.AccountApi;
import unnamed.AuthenticationClickListener;
import unnamed.AuthenticationExitListener;
import unnamed.AuthenticationResultCallback;
import unnamed.DialogBuilder3;
import unnamed.EventBus;
import unnamed.ResourceUtil;
import unnamed.ServiceLocator;
import unnamed.UiUtils;

public class AuthenticationDialog extends BaseDialogFragment implements View.OnClickListener {
    public EditText nameInput, idInput;
    public TextView contentView;

    public H5gCertificationInfo certificationInfo;
    /**
     * Reported to the callback on dismissal. It stays -1 unless something assigns it first.
     */
    public int resultCode = -1;

    /**
     * handleCancel checks this before forceCertification, so when both flags are set the recharge
     * prompt wins.
     */
    public boolean rechargeMode;

    /**
     * Must be set before onCreateView, which picks the subtitle from it only once.
     */
    public boolean forceCertification;

    public void setRechargeMode(boolean rechargeMode) {
        this.rechargeMode = rechargeMode;
    }

    public void setForceCertification(boolean forceCertification) {
        this.forceCertification = forceCertification;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_cancel:
                handleCancel();
                break;

            case R.id.dialog_submit:
                submitCertification();
                break;
        }
    }

    public CertificationCallback certificationCallback;

    public interface CertificationCallback {
        void onCertificationResult(int resultCode, H5gCertificationInfo certificationInfo);
    }

    public void setCertificationCallback(CertificationCallback certificationCallback) {
        this.certificationCallback = certificationCallback;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.TTNoTitleDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_authentication, container, false);
        view.findViewById(R.id.dialog_cancel).setOnClickListener(this);
        view.findViewById(R.id.dialog_submit).setOnClickListener(this);
        contentView = (TextView) view.findViewById(R.id.content_tv);
        nameInput = (EditText) view.findViewById(R.id.name_edit_input);
        nameInput.setOnClickListener(new AuthenticationClickListener(this));

        idInput = (EditText) view.findViewById(R.id.id_edit_input);
        // The subtitle is chosen by the force flag alone; rechargeMode does not affect it.
        if (forceCertification) {
            contentView.setText(ResourceUtil.getString(R.string.authentication_force_subtitle));
        } else {
            contentView.setText(ResourceUtil.getString(R.string.authentication_subtitle));
        }
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismissal path, including a plain cancel, so the receiver sees -1 and
        // possibly null info when nothing completed.
        if (certificationCallback != null) {
            certificationCallback.onCertificationResult(resultCode, certificationInfo);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public final void submitCertification() {
        // The emptiness check uses the untrimmed text while the request sends the trimmed text, so
        // an input of two spaces passes here and is sent as an empty string.
        if (TextUtils.isEmpty(nameInput.getText().toString()) || TextUtils.isEmpty(idInput.getText().toString())) {
            // Shows a toast asking for real-name details and stops without any request.
            UiUtils.showToast(getContext(), "请输入实名信息");
            return;
        }

        UiUtils.showLoadingDefault(getActivity());
        ServiceLocator.get(AccountApi.class).authentication(nameInput.getText().toString().trim(), idInput.getText().toString().trim(),
                new AuthenticationResultCallback(this, getActivity()));
    }

    public final void handleCancel() {
        if (rechargeMode) {
            // In recharge mode the dialog itself stays open. The prompt's continue button has a
            // null listener, and its exit button runs AuthenticationExitListener.
            DialogBuilder3.create(getActivity(), ResourceUtil.getString(R.string.err_real_name_certification_on_recharge))
                    .setCancelButton("继续", null)
                    .setConfirmButton("退出", new AuthenticationExitListener(this)).show();
        } else if (forceCertification) {
            dismiss();
            // Posts the integer event 25 on the event bus after the dismiss request.
            EventBus.getInstance().post(25);
        } else dismiss();
    }
}
