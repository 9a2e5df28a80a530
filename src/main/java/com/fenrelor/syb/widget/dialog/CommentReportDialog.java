/*
 * Lets the user report a comment by picking one of seven reasons from checkboxes and tapping
 * submit. Before the dialog is shown, the caller stores the comment, user, report type and
 * nickname with setReportInfo. onViewCreated puts the nickname in the title, wires one shared
 * change listener to every checkbox, and attaches the submit handler to a submit view that starts
 * unclickable and gray. getCheckedType turns the checkbox held in checkedBox into a numeric reason
 * code. Checkbox lookups go through an id-keyed cache that onDestroyView empties.
 */
package com.fenrelor.syb.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.widget.roundview.RoundTextView;

import java.util.HashMap;

import unnamed.ClickBinder;
import unnamed.ReportCheckedChangeListener;
import unnamed.ResourceUtil;
import unnamed.RoundViewHelper;
import unnamed.SubmitClickHandler;

/**
 * 举报
 */
public final class CommentReportDialog extends BaseDialogFragment {

    /**
     * The chosen checkbox. getCheckedType compares against it by reference, and null means no
     * reason has been picked yet.
     */
    public CompoundButton checkedBox;

    public long commentId;
    public long userId;
    public int reportType;
    /**
     * Defaults to an empty string so the title format still gets text when setReportInfo was not
     * called.
     */
    public String nickName = "";

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                    , WindowManager.LayoutParams.FLAG_FULLSCREEN
            );
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_comment_report, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        //获取屏幕信息
        Activity activity = getActivity();
        // Measures the display so the dialog can span its full pixel width.
        WindowManager windowMgr = activity.getWindowManager();
        windowMgr.getDefaultDisplay().getMetrics(displayMetrics);

        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            int width = displayMetrics.widthPixels;
            Window w = dialog.getWindow();
            // Only the width is forced to the screen; the height is read back from the window's
            // current attributes, so it stays as it was.
            window.setLayout(width, w.getAttributes().height);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView title = (TextView) view.findViewById(R.id.title);
        // nickName fills the title string's format argument.
        title.setText(getString(R.string.comment_report_title_hint, nickName));

        // One listener instance serves all seven boxes and is built with this fragment and the
        // root view.
        CompoundButton.OnCheckedChangeListener listener
                = new ReportCheckedChangeListener(this, view);

        ((CheckBox) _$_findCachedViewById(R.id.check_box_virus)).setOnCheckedChangeListener(
                listener);
        ((CheckBox) _$_findCachedViewById(R.id.check_box_pornography)).setOnCheckedChangeListener(
                listener);
        ((CheckBox) _$_findCachedViewById(R.id.check_box_fraud)).setOnCheckedChangeListener(
                listener);
        ((CheckBox) _$_findCachedViewById(R.id.check_box_un_true)).setOnCheckedChangeListener(
                listener);
        ((CheckBox) _$_findCachedViewById(R.id.check_box_reactionary)).setOnCheckedChangeListener(
                listener);
        ((CheckBox) _$_findCachedViewById(R.id.check_box_violence)).setOnCheckedChangeListener(
                listener);
        ((CheckBox) _$_findCachedViewById(R.id.check_box_abuse)).setOnCheckedChangeListener(
                listener);

        // Clicks on submit go through ClickBinder to SubmitClickHandler.
        RoundTextView submitView = (RoundTextView) view.findViewById(R.id.submit);
        ClickBinder.bind(submitView, new SubmitClickHandler(this));

        TextView submit = (RoundTextView) view.findViewById(R.id.submit);
        // Submit starts unclickable and filled gray; no code in this class makes it clickable
        // again.
        submit.setClickable(false);
        RoundTextView submit1 = (RoundTextView) view.findViewById(R.id.submit);
        RoundViewHelper delegate = submit1.getDelegate();
        delegate.setSolidColor(ResourceUtil.getColor(R.color.gray_dddddd));
    }

    /**
     * Maps the chosen checkbox to a reason code: virus 1, reactionary 2, pornography 3, violence
     * 4, fraud 5, abuse 6, untrue 7. This order differs from the order in which onViewCreated
     * attaches listeners. Returns 0 when nothing is chosen, when the box matches none of these, or
     * once the view is gone and every lookup returns null.
     */
    public final int getCheckedType() {
        int checkedType = 0;
        if (checkedBox != null) {
            if (checkedBox
                    == (CheckBox) _$_findCachedViewById(R.id.check_box_virus)) {
                checkedType = 1;
            } else if (checkedBox
                    == (CheckBox) _$_findCachedViewById(R.id.check_box_reactionary)) {
                checkedType = 2;
            } else if (checkedBox
                    == (CheckBox) _$_findCachedViewById(R.id.check_box_pornography)) {
                checkedType = 3;
            } else if (checkedBox
                    == (CheckBox) _$_findCachedViewById(R.id.check_box_violence)) {
                checkedType = 4;
            } else if (checkedBox
                    == (CheckBox) _$_findCachedViewById(R.id.check_box_fraud)) {
                checkedType = 5;
            } else if (checkedBox
                    == (CheckBox) _$_findCachedViewById(R.id.check_box_abuse)) {
                checkedType = 6;
            } else if (checkedBox
                    == (CheckBox) _$_findCachedViewById(R.id.check_box_un_true)) {
                checkedType = 7;
            }
        }
        return checkedType;
    }

    public final void setReportInfo(long commentId,
                                    long userId,
                                    int reportType,
                                    String nickName) {
        this.commentId = commentId;
        this.userId = userId;
        this.reportType = reportType;
        this.nickName = nickName;
    }

    /**
     * Maps view ids to views already found, so repeated lookups skip findViewById; the map is
     * raw-typed, so keys are boxed ints.
     */
    public HashMap _$_findViewCache;

    public void _$_clearFindViewByIdCache() {
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }

    /**
     * Returns the cached view for the id, or looks it up under getView() on a miss. With no view
     * hierarchy it returns null without caching anything. A lookup that finds nothing stores null,
     * which counts as a miss and is retried on the next call.
     */
    public View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache after the view is torn down keeps later lookups from returning views
        // of the old hierarchy.
        _$_clearFindViewByIdCache();
    }
}
