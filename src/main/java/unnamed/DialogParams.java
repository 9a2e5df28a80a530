/*
 * A mutable holder of dialog settings (texts, listeners, sizes, list items and edit-field limits)
 * with no logic of its own. Other code writes the public fields and reads them back. Any field not
 * given a value keeps the Java default of null, 0 or false.
 */
package unnamed;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;

import java.util.List;

public class DialogParams {

	public String[] buttonLabels;
	public DialogInterface.OnClickListener positiveListener;
	public DialogInterface.OnClickListener negativeListener;
	public CharSequence inputHint;
	public CharSequence title;
	public CharSequence message;
	public CharSequence checkBoxText;

	/**
	 * callbacks, adapter and contentProvider start null until assigned, as do every listener and
	 * list field.
	 */
	public OnResultListener callbacks;

	public CharSequence negativeText;
	public CharSequence neutralText;
	public CharSequence cancelText;
	public CharSequence positiveText;
	public int maxWidth;
	public CountDownCallback adapter;
	public FeedbackCallback contentProvider;
	public boolean cancelable;
	public long timeoutMillis;
	public int itemsCount;
	public int maxHeight;
	public List<String> items;
	public int gravity;
	public boolean checked;
	/**
	 * showTitle, like showCloseButton and dismissOnConfirm below, starts true and must be cleared
	 * explicitly; every other boolean starts false.
	 */
	public boolean showTitle = true;
	public boolean isSmall = false;
	public boolean outsideCancelable;
	
	public int widthPx;
	public int heightPx;
	public int themeRes;
	public CharSequence subtitle;
	public CharSequence header;
	public boolean showDivider;
	public DialogInterface.OnDismissListener dismissListener;
	public int marginPx;
	public FragmentManager fragmentManager;
	public FragmentActivity activity;
	public int minItems;
	public int layoutResId;
	public View.OnClickListener contentClickListener;

	/**
	 * Alert and edit dialog settings read by BaseDialogBuilder and its subclasses.
	 */
	public CharSequence titleSub;
	public CharSequence content;
	public CharSequence secondaryContent;
	public int titleColorRes;
	public int titleColor;
	public int contentColorRes;
	public int contentSecondColorRes;
	public int contentGravity;
	public boolean contentIsHtml;
	public CharSequence positiveButtonText;
	public CharSequence negationButtonText;
	public boolean showNegationBtn;
	public boolean showNegativeButton;
	public boolean showCloseButton = true;
	public boolean dismissOnConfirm = true;
	public DialogInterface.OnClickListener negationListener;
	public DialogInterface.OnClickListener neutralListener;
	public View.OnClickListener clickListener;
	public View.OnClickListener cancelListener;
	public CountDownCallback countDownListener;
	public long countTime;
	public CharSequence editHint;
	public CharSequence editText;
	public CharSequence tips;
	public int editMinLength;
	public int editMaxLength;
	public int editInputType;
	public boolean editHideSoftInput;
	public FeedbackCallback textListener;
	public FeedbackCallback textWatcherListener;
	public List<String> dropdownItems;

	/**
	 * Without this, gravity would stay 0, which is Gravity.NO_GRAVITY. The constructor makes
	 * CENTER the default and turns the divider on.
	 */
	public DialogParams() {
		showDivider = true;
		gravity = Gravity.CENTER;
	}
}
