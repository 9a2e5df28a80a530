/*
 * Shows a dialog with title, subtitle, an optional agreement checkbox, and confirm and cancel
 * buttons; a countdown can hold confirm disabled. onCreateView inflates the layout, finds the
 * views and creates the countdown helper around the confirm button, then attaches click listeners.
 * onViewCreated reads button texts, titles, the agreement text and count_time from the arguments,
 * and starts the countdown. On dismissal the countdown is stopped, resultCallback receives the
 * confirmed flag, and then the extra dismiss listener runs. onStart stretches the window to the
 * full screen width.
 */
package com.fenrelor.syb.widget.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fenrelor.syb.R;

import unnamed.AgreementCheckedChangeListener;
import unnamed.CountDownCallback;
import unnamed.CountDownClickListener;
import unnamed.CountDownFinishListener;
import unnamed.CountDownTimer2;
import unnamed.TimeCountDownConfirmListener;
import unnamed.Logger2;

public class TTTimeCountDownFragment extends BaseDialogFragment {

    public Button confirmButton;
    public TextView titleText;
    public TextView contentTimeText;
    public Button cancelButton;
    public DialogInterface.OnClickListener negativeListener;
    public DialogInterface.OnClickListener positiveListener;
    public String classTag = TTTimeCountDownFragment.class.getSimpleName();
    public String positiveText = "";
    public String negativeText = "";
    /**
     * Set from the arguments in onViewCreated and used to decide whether confirm is shown.
     */
    public boolean hasPositiveText = true;
    public boolean showNegative = true;
    /**
     * Starts as false; onDismiss passes its current value to resultCallback.
     */
    public boolean confirmed;
    public DialogInterface.OnDismissListener dismissListener3;
    public CharSequence agreementContent;
    public View agreementContainer;
    public TextView agreementText;
    public CheckBox agreementCheckBox;

    /**
     * Created in initView, so it exists before onViewCreated may start it and before onDismiss
     * stops it.
     */
    public CountDownTimer2 countDownHelper;

    public CountDownCallback resultCallback;


    /**
     * 设置按钮可见性
     */
    public final void setConfirmVisible(boolean visible) {
        if (visible) {
            confirmButton.setVisibility(View.VISIBLE);
        } else {
            confirmButton.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化布局
     */
    public void initView(View rootView) {
        titleText = rootView.findViewById(R.id.time_count_down_title);
        contentTimeText = rootView.findViewById(R.id.time_count_down_content_time);
        confirmButton = rootView.findViewById(R.id.dialog_confirm);
        // The helper is tied to the confirm button, so it must be built after that view has been
        // found.
        countDownHelper = new CountDownTimer2(confirmButton, 1);

        cancelButton = rootView.findViewById(R.id.dialog_cancel);

        agreementContainer = rootView.findViewById(R.id.agreement_container);
        agreementText = rootView.findViewById(R.id.agreement_text);
        agreementCheckBox = rootView.findViewById(R.id.agreement_check_box);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating without a parent drops the root's layout parameters; onStart sets the window
        // width instead.
        View rootView = inflater.inflate(getLayoutId(), null);
        initView(rootView);
        // Listeners are attached after initView, because they target the buttons found there.
        bindClickListeners();
        return rootView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        Logger2.debug(myTag, "onDismiss");
        // Stopping the countdown on every dismissal keeps it from continuing to update a closed
        // dialog.
        countDownHelper.stop();
        if (resultCallback != null) {
            // resultCallback runs before dismissListener3, so callers receive confirmed first.
            resultCallback.onDismiss(confirmed);
        }
        if (dismissListener3 != null) {
            dismissListener3.onDismiss(dialog);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        //覆盖默认的宽与高 WRAP_CONTENT
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Only the width is forced to the screen width; the height the window already has is
            // kept.
            dialog.getWindow().setLayout(dm.widthPixels, dialog.getWindow().getAttributes().height);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //bind content
        Bundle args = getArguments();
        if (args != null) {
            // Missing keys keep the current field values, which start as empty strings.
            negativeText = args.getString("NegationButtonText", negativeText);
            positiveText = args.getString("PositiveButtonText", positiveText);
            agreementContent = args.getCharSequence("agreementText", null);
            if (!TextUtils.isEmpty(positiveText)) {
                confirmButton.setText(positiveText);
                // The countdown helper receives the same text as the button.
                countDownHelper.setButtonText(positiveText);
                hasPositiveText = true;
            } else {
                hasPositiveText = false;
            }
            if (!TextUtils.isEmpty(negativeText)) {
                cancelButton.setText(negativeText);
                showNegative = true;
            } else {
                // With no negative text, cancel is shown only when ShowNegationBtn is true; it
                // defaults to false.
                showNegative = args.getBoolean("ShowNegationBtn", false);
            }
            final String title = args.getString("title");
            final String titleSub = args.getString("title_sub");
            if (titleText != null) {
                if (TextUtils.isEmpty(title)) {
                    titleText.setVisibility(View.GONE);
                } else {
                    titleText.setText(title);
                }
            }
            if (contentTimeText != null) {
                if (TextUtils.isEmpty(titleSub)) {
                    contentTimeText.setVisibility(View.GONE);
                } else {
                    contentTimeText.setText(titleSub);
                }
            }
            // The agreement row stays in its layout state unless non-empty text is supplied.
            if (!TextUtils.isEmpty(agreementContent)) {
                agreementContainer.setVisibility(View.VISIBLE);
                agreementText.setText(agreementContent);
                // LinkMovementMethod makes link spans in the agreement text respond to taps.
                agreementText.setMovementMethod(LinkMovementMethod.getInstance());
                agreementCheckBox.setOnCheckedChangeListener(new AgreementCheckedChangeListener(this));
            }
            int titleColorRes = args.getInt("titleColorRes", 0);
            if (titleColorRes > 0) {
                titleText.setTextColor(getResources().getColor(titleColorRes));
            }
            setConfirmVisible(hasPositiveText);
            setNegativeVisible(showNegative);
            if (hasPositiveText && showNegative) {
            }

            long countTime = args.getLong("count_time", 0);
            // A missing or zero count_time leaves confirm enabled and starts no countdown. A
            // positive value starts the countdown, disables confirm and registers a finish
            // listener.
            if (countTime > 0) {
                countDownHelper.start(countTime);
                confirmButton.setEnabled(false);
                countDownHelper.setFinishListener(new CountDownFinishListener(this));
            }

        }
    }

    /**
     * 布局文件
     */
    public int getLayoutId() {
        // A positive LayoutResId argument overrides the default countdown layout; otherwise the
        // default is used.
        if (getArguments() != null) {
            int layoutResId = getArguments().getInt("LayoutResId", 0);
            if (layoutResId > 0) {
                return layoutResId;
            }
        }
        return R.layout.dialog_tt_time_count_down;
    }

    /**
     * 设置按钮可见性
     *
     * @param visible 可见 true | 不可见 false
     */
    public final void setNegativeVisible(boolean visible) {
        if (visible) {
            cancelButton.setVisibility(View.VISIBLE);
        } else {
            cancelButton.setVisibility(View.GONE);
        }
    }

    public void bindClickListeners() {
        // Both listeners receive this fragment rather than the stored positive or negative
        // listeners.
        confirmButton.setOnClickListener(new TimeCountDownConfirmListener(this));
        cancelButton.setOnClickListener(new CountDownClickListener(this));
    }

    /**
     * 设置取消的点击事件
     */
    public void setNegativeListener(DialogInterface.OnClickListener listener) {
        negativeListener = listener;
    }

    public void setResultCallback(CountDownCallback callback) {
        this.resultCallback = callback;
    }

    public void setDismissListener2(DialogInterface.OnDismissListener listener) {
        // The listener is stored in dismissListener3, which onDismiss calls after resultCallback.
        dismissListener3 = listener;
    }

    /**
     * 设置确认的点击事件
     */
    public void setPositiveListener(DialogInterface.OnClickListener positiveListener) {
        this.positiveListener = positiveListener;
    }
}
