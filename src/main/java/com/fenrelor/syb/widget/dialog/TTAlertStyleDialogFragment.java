/*
 * Configurable alert dialog fragment with a title, a subtitle, main and secondary content, confirm
 * and cancel buttons, and optional neutral and close views. The arguments and the listeners
 * assigned through setters drive all of it. onCreateView inflates getLayoutResId, then initView
 * finds the views and bindListeners wires them. After that, onViewCreated reads texts, visibility
 * and colors from the arguments and calls bindContent. Subclasses override these hooks to swap the
 * layout or the content binding. Colors, HTML mode and listeners must be set before the view is
 * created for these steps to see them.
 */
package com.fenrelor.syb.widget.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.fenrelor.syb.R;

import unnamed.StringUtils2;
import unnamed.ConfirmClickListener2;
import unnamed.CancelClickListener2;
import unnamed.NeutralClickListener;
import unnamed.ContentClickListener;
import unnamed.CloseClickListener;

public class TTAlertStyleDialogFragment extends BaseDialogFragment {
    public static final String TAG = "TTAlertStyleDialogFragment";

    public View.OnClickListener clickListener; //第二段内容点击

    public DialogInterface.OnClickListener positiveListener;
    public DialogInterface.OnClickListener negativeListener;
    public DialogInterface.OnClickListener neutralListener;
    public DialogInterface.OnDismissListener onDismissListener;

    public TextView titleView;
    public TextView titleSubView;
    public TextView contentView;
    public TextView contentSecondView;

    public Button cancelButton;
    public Button confirmButton;
    public Button neutralButton;

    public String negativeText = "";
    public String positiveText = "";

    /**
     * These hold color resource ids. 0 keeps the layout's color, because only values above 0 are
     * applied.
     */
    public int contentColorRes = 0;
    public int contentSecondColorRes = 0;

    /**
     * When true, both content texts go through Html.fromHtml instead of being set as they are.
     */
    public boolean contentIsHtml = false;

    public boolean showConfirm = true;
    public boolean showCancel = true;


    public static String getFragmentTag() {
        return TAG;
    }

    public void setContentSecondColorRes(int contentSecondColor) {
        this.contentSecondColorRes = contentSecondColor;
    }

    /**
     * Each content view is skipped if the layout lacks it. Empty main content clears the text, and
     * empty secondary content also hides its view. A missing "content_gravity" gives gravity 0.
     */
    public void bindContent(final Bundle bundle) {
        String secondaryContent = bundle.getString("secondaryContent");

        if (contentView != null) {
            int gravity = bundle.getInt("content_gravity");
            contentView.setGravity(gravity);
            // The check uses getCharSequence, so styled text stored in the bundle counts as
            // present.
            if (!TextUtils.isEmpty(bundle.getCharSequence("content"))) {

                if (contentColorRes > 0) {
                    contentView.setTextColor(getResources().getColor(contentColorRes));
                }

                if (contentIsHtml) {
                    // In HTML mode the content is read with getString, so it must be stored as a
                    // String to be parsed.
                    String text = bundle.getString("content");
                    contentView.setText(Html.fromHtml(text));
                } else {
                    CharSequence text = bundle.getCharSequence("content");
                    contentView.setText(text);
                    // LinkMovementMethod makes clickable spans in plain content respond to taps;
                    // the HTML branch does not set it.
                    contentView.setMovementMethod(LinkMovementMethod.getInstance());
                }
            } else {
                contentView.setText("");
            }
        }

        if (contentSecondView != null) {
            if (!TextUtils.isEmpty(secondaryContent)) {
                if (contentIsHtml) {
                    contentSecondView.setText(Html.fromHtml(secondaryContent));
                } else {

                    // The secondary color applies only in plain-text mode; in HTML mode the markup
                    // or the layout decides the color.
                    if (contentSecondColorRes > 0) {
                        contentSecondView.setTextColor(getResources().getColor(contentSecondColorRes));
                    }
                    contentSecondView.setText(secondaryContent);
                }
                contentSecondView.setVisibility(View.VISIBLE);
            } else {
                contentSecondView.setText("");
                contentSecondView.setVisibility(View.GONE);
            }
        }
    }

    public void setContentIsHtml(boolean isHtml) {
        this.contentIsHtml = isHtml;
    }

    /**
     * A positive "LayoutResId" argument wins; 0 or a missing key falls back to
     * dialog_new_alert_confirm_v2.
     */
    public int getLayoutResId() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            int layoutResId = arguments.getInt("LayoutResId", 0);
            if (layoutResId > 0) {
                return layoutResId;
            }
        }
        return R.layout.dialog_new_alert_confirm_v2;
    }

    /**
     * Views the layout lacks stay null. cancelButton and confirmButton are used later without null
     * checks, so every layout must contain dialog_cancel and dialog_confirm.
     */
    public void initView(View view) {
        titleView = (TextView) view.findViewById(R.id.dialog_title);
        titleSubView = (TextView) view.findViewById(R.id.dialog_title_sub);
        contentView = (TextView) view.findViewById(R.id.dialog_content);
        contentSecondView = (TextView) view.findViewById(R.id.dialog_content_second);

        cancelButton = (Button) view.findViewById(R.id.dialog_cancel);
        confirmButton = (Button) view.findViewById(R.id.dialog_confirm);
        neutralButton = (Button) view.findViewById(R.id.dialog_neutral);

        View close = view.findViewById(R.id.dialog_close);
        if (close != null) {
            close.setOnClickListener(new CloseClickListener(this));
            // "show_close" false (e.g. the privacy agreement) leaves only the buttons to close it.
            if (getArguments() != null && !getArguments().getBoolean("show_close", true)) {
                close.setVisibility(View.GONE);
            }
        }
    }

    public void setContentColorRes(int contentColorRes) {
        this.contentColorRes = contentColorRes;
    }

    public void bindListeners() {
        confirmButton.setOnClickListener(new ConfirmClickListener2(this));
        cancelButton.setOnClickListener(new CancelClickListener2(this));
        if (neutralButton != null) {
            neutralButton.setOnClickListener(new NeutralClickListener(this));
        }

        // The secondary content becomes clickable only if setClickListener was called before the
        // view was created.
        if (null != clickListener && contentSecondView != null) {
            contentSecondView.setOnClickListener(new ContentClickListener(this));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without a parent; onStart sets the window width afterwards.
        View view = inflater.inflate(getLayoutResId(), null);
        initView(view);
        bindListeners();
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        Dialog dialog = getDialog();
        if (dialog != null) {
            // The width fills the display, while the height keeps the window's current layout
            // height.
            dialog.getWindow().setLayout(dm.widthPixels, dialog.getWindow().getAttributes().height);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = this.getArguments();

        if (bundle != null) {
            // The current field values act as defaults, so a missing button text leaves the empty
            // initial string.
            this.negativeText = bundle.getString("NegationButtonText", this.negativeText);
            this.positiveText = bundle.getString("PositiveButtonText", this.positiveText);

            // Confirm is shown whether or not positive text is given; only its label depends on
            // the argument.
            if (!TextUtils.isEmpty(positiveText)) {
                confirmButton.setText(positiveText);
                showConfirm = true;
            } else {
                showConfirm = true;
            }

            if (!TextUtils.isEmpty(negativeText)) {
                cancelButton.setText(negativeText);
                showCancel = true;
            } else {
                // With no cancel text, the cancel button shows only if "ShowNegationBtn" is true.
                // That flag defaults to false, which hides the button.
                showCancel = bundle.getBoolean("ShowNegationBtn", false);
            }

            // Only a layout with a neutral button shows it, and only with "NeutralButtonText".
            String neutralText = bundle.getString("NeutralButtonText");
            if (neutralButton != null && !TextUtils.isEmpty(neutralText)) {
                neutralButton.setText(neutralText);
                neutralButton.setVisibility(View.VISIBLE);
            }

            String title = bundle.getString("title");
            String titleSub = bundle.getString("title_sub");

            if (titleView != null) {
                if (TextUtils.isEmpty(title)) {
                    titleView.setVisibility(View.GONE);
                } else {
                    titleView.setText(title);
                }
            }

            if (titleSubView != null) {
                if (StringUtils2.isEmpty(titleSub)) {
                    titleSubView.setVisibility(View.GONE);
                } else {
                    titleSubView.setVisibility(View.VISIBLE);
                    titleSubView.setText(titleSub);
                }
            }

            bindContent(bundle);
            // A titleColorRes of 0 or a missing key keeps the layout color. A positive value needs
            // titleView to exist.
            int titleColorRes = bundle.getInt("titleColorRes", 0);
            if (titleColorRes > 0) {
                titleView.setTextColor(getResources().getColor(titleColorRes));
            }

            // Visibility is applied last, after the button texts above have decided showConfirm
            // and showCancel.
            setConfirmVisible(showConfirm);
            setCancelVisible(showCancel);
        }
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public final void setCancelVisible(boolean visible) {
        if (visible) {
            cancelButton.setVisibility(View.VISIBLE);
        } else {
            cancelButton.setVisibility(View.GONE);
        }
    }

    public final void setConfirmVisible(boolean visible) {
        if (visible) {
            confirmButton.setVisibility(View.VISIBLE);
        } else {
            confirmButton.setVisibility(View.GONE);
        }
    }

    public void setPositiveListener(DialogInterface.OnClickListener clickListener) {
        this.positiveListener = clickListener;
    }


    public void setNegativeListener(DialogInterface.OnClickListener clickListener) {
        this.negativeListener = clickListener;
    }

    public void setNeutralListener(DialogInterface.OnClickListener clickListener) {
        this.neutralListener = clickListener;
    }

    public static View.OnClickListener getClickListener(TTAlertStyleDialogFragment fragment) {
        return fragment.clickListener;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

}
