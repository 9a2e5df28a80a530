/*
 * Gathers dialog settings in a DialogParams through fluent setters that each return this, then
 * turns them into a TTAlertStyleDialogFragment. Texts and flags go into the fragment's arguments
 * Bundle, while listeners and a few style settings are set on the fragment object itself. show
 * uses params.fragmentManager, which the activity constructor fills in, so a builder made from
 * bare DialogParams needs that field set before showing.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.fenrelor.syb.widget.dialog.TTAlertStyleDialogFragment;

/**
 * Builder of the app's alert dialog (TTAlertStyleDialogFragment): collects title, message, buttons
 * and listeners in {@link DialogParams}; {@link #show()} builds the fragment and shows it.
 * Subclasses build other dialog fragments from the same parameters.
 */
public class BaseDialogBuilder implements DialogBuilder {
    public final DialogParams params;

    /**
     * Shares the given params object, so later setter calls also change it for anyone else holding
     * it.
     */
    public BaseDialogBuilder(DialogParams params) {
        this.params = params;
    }

    /**
     * Both cancel flags start true; a null activity leaves fragmentManager null, so the dialog can
     * still be built but show has no manager to use.
     */
    public BaseDialogBuilder(FragmentActivity activity) {
        this(new DialogParams());
        params.activity = activity;
        params.fragmentManager = activity == null ? null : activity.getSupportFragmentManager();
        params.cancelable = true;
        params.outsideCancelable = true;
    }

    @Override
    public BaseDialogBuilder setTitle(CharSequence title) {
        params.title = title;
        return this;
    }

    @Override
    public BaseDialogBuilder setShowTitle(boolean visible) {
        params.showTitle = visible;
        return this;
    }

    @Override
    public BaseDialogBuilder setIcon(int resId) {
        params.themeRes = resId;
        return this;
    }

    @Override
    public BaseDialogBuilder setMessage(int resId) {
        // The resource is resolved to a string at once through ResourceUtil, so the text is fixed
        // when the builder is filled, not when the dialog shows.
        return setMessage(ResourceUtil.getString(resId));
    }

    @Override
    public BaseDialogBuilder setMessage(CharSequence text) {
        params.content = text;
        return this;
    }

    public BaseDialogBuilder setSecondaryMessage(CharSequence text) {
        params.secondaryContent = text;
        return this;
    }

    @Override
    public BaseDialogBuilder setCancelable(boolean val) {
        params.cancelable = val;
        return this;
    }

    @Override
    public BaseDialogBuilder setCanceledOnTouchOutside(boolean val) {
        params.outsideCancelable = val;
        return this;
    }

    @Override
    public BaseDialogBuilder setOnDismissListener(DialogInterface.OnDismissListener listener) {
        params.dismissListener = listener;
        return this;
    }

    /**
     * Alignment of the message text, e.g. Gravity.CENTER.
     */
    public BaseDialogBuilder setGravity(int gravity) {
        params.contentGravity = gravity;
        return this;
    }

    /**
     * Alias of setGravity; both write contentGravity.
     */
    public BaseDialogBuilder setMessageGravity(int gravity) {
        return setGravity(gravity);
    }

    public BaseDialogBuilder setShowCloseButton(boolean show) {
        params.showCloseButton = show;
        return this;
    }

    @Override
    public BaseDialogBuilder setPositiveButton(int resId, DialogInterface.OnClickListener listener) {
        return setPositiveButton(ResourceUtil.getString(resId), listener);
    }

    @Override
    public BaseDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        params.positiveText = text;
        params.positiveButtonText = text;
        params.positiveListener = listener;
        return this;
    }

    @Override
    public BaseDialogBuilder setPositiveButton(CharSequence text, final View.OnClickListener listener) {
        // A View listener is wrapped so the dialog's click calls it with a null view; a null
        // listener stays null rather than becoming a wrapper.
        return setPositiveButton(text, listener == null ? null : new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onClick(null);
            }
        });
    }

    /**
     * A layout of its own for the dialog (it must hold the alert's title, content and button ids).
     */
    public BaseDialogBuilder setView(int layoutRes) {
        params.layoutResId = layoutRes;
        return this;
    }

    public BaseDialogBuilder setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
        params.neutralText = text;
        params.neutralListener = listener;
        return this;
    }

    public BaseDialogBuilder setNeutralButton(CharSequence text, final View.OnClickListener listener) {
        // Same wrapping as setPositiveButton: the View listener gets a null view.
        return setNeutralButton(text, listener == null ? null : new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onClick(null);
            }
        });
    }

    public BaseDialogBuilder setConfirmButton(CharSequence text, DialogInterface.OnClickListener listener) {
        return setPositiveButton(text, listener);
    }

    @Override
    public BaseDialogBuilder setNegativeButton(int resId) {
        return setNegativeButton(ResourceUtil.getString(resId));
    }

    @Override
    public BaseDialogBuilder setNegativeButton(CharSequence text) {
        return setNegativeButton(text, null);
    }

    /**
     * A null or empty text leaves the dialog with the positive button only.
     */
    @Override
    public BaseDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        params.negativeText = text;
        params.negationButtonText = text;
        params.negativeListener = listener;
        params.negationListener = listener;
        return this;
    }

    public BaseDialogBuilder setCancelButton(CharSequence text, DialogInterface.OnClickListener listener) {
        return setNegativeButton(text, listener);
    }

    /**
     * The alert fragment with the collected settings, not yet shown.
     */
    public TTAlertStyleDialogFragment createFragment() {
        // Each call makes a new fragment, so one builder can produce several dialogs with the same
        // settings.
        TTAlertStyleDialogFragment fragment = new TTAlertStyleDialogFragment();
        // Arguments come first, then the listeners and style settings, which are held on the
        // fragment object and not in the Bundle.
        fragment.setArguments(createArguments());
        fragment.setPositiveListener(params.positiveListener);
        fragment.setNegativeListener(params.negativeListener);
        fragment.setNeutralListener(params.neutralListener);
        fragment.setOnDismissListener(params.dismissListener);
        fragment.setClickListener(params.clickListener);
        fragment.setContentIsHtml(params.contentIsHtml);
        fragment.setContentColorRes(params.contentColorRes);
        fragment.setContentSecondColorRes(params.contentSecondColorRes);
        fragment.setCancelable(params.cancelable);
        // Touching outside cancels only when the dialog is cancelable at all: cancelable false
        // with outsideCancelable true gives false here.
        fragment.setCancelOnTouchOutside(params.cancelable && params.outsideCancelable);
        return fragment;
    }

    /**
     * Arguments under the keys TTAlertStyleDialogFragment reads (texts it reads as String are
     * stored as String).
     */
    public Bundle createArguments() {
        // Every key is written whether or not its setter was called, so the fragment always finds
        // the full set of keys.
        Bundle bundle = new Bundle();
        bundle.putString("title", toString(params.title));
        bundle.putString("title_sub", toString(params.titleSub));
        // Only HTML content is flattened to a String; other content goes in as the CharSequence
        // itself, spans included.
        bundle.putCharSequence("content", params.contentIsHtml ? toString(params.content) : params.content);
        bundle.putString("secondaryContent", toString(params.secondaryContent));
        bundle.putInt("titleColorRes", params.titleColorRes);
        bundle.putString("PositiveButtonText", toString(params.positiveText));
        bundle.putString("NegationButtonText", toString(params.negativeText));
        bundle.putString("NeutralButtonText", toString(params.neutralText));
        bundle.putInt("LayoutResId", params.layoutResId);
        bundle.putBoolean("ShowNegationBtn", params.showNegationBtn);
        bundle.putInt("content_gravity", params.contentGravity);
        // dismissOnConfirm and showNegationBtn come only from DialogParams; no setter in this
        // builder changes them.
        bundle.putBoolean("is_dismiss_on_confirm", params.dismissOnConfirm);
        bundle.putBoolean("show_close", params.showCloseButton);
        return bundle;
    }

    /**
     * Null-tolerant conversion, so unset texts are stored as null instead of throwing.
     */
    private static String toString(CharSequence text) {
        return text == null ? null : text.toString();
    }

    public TTAlertStyleDialogFragment build() {
        return createFragment();
    }

    /**
     * Builds a new fragment on each call and shows it under the given tag through the fragment's
     * own three-argument show, passing true as the third argument.
     */
    public TTAlertStyleDialogFragment showWithTag(String tag) {
        TTAlertStyleDialogFragment fragment = build();
        fragment.show(params.fragmentManager, tag, true);
        return fragment;
    }

    public TTAlertStyleDialogFragment show() {
        // Shows under the default tag TTAlertStyleDialogFragment supplies; showWithTag lets two
        // dialogs be told apart by tag.
        return showWithTag(TTAlertStyleDialogFragment.getFragmentTag());
    }
}
