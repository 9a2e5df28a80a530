/*
 * Builds and shows a countdown alert dialog fragment from the DialogParams held by the base
 * builder. setContentLayout writes a layout id into those params and returns the builder for
 * chaining, so it has to run before createFragment reads them. createFragment packs the text,
 * colour, layout, gravity and countdown values into an arguments Bundle and hands the listeners to
 * the fragment through setters. showWithTag and show build a fresh fragment on each call and show
 * it on params.fragmentManager.
 */
package unnamed;

import android.os.Bundle;

import com.fenrelor.syb.widget.dialog.TTAlertStyleCountDownDialogFragment;

/**
 *
 * 带倒计时功能的提示对话框
 */
public class CountDownDialogProvider extends BaseDialogBuilder {

	public CountDownDialogProvider(DialogParams params) {
		super(params);
	}

	/**
	 * A layout of its own for the dialog (it must hold the countdown dialog's view ids).
	 */
	public CountDownDialogProvider setContentLayout(int layoutResId) {
		params.layoutResId = layoutResId;
		return this;
	}

	@Override
	public TTAlertStyleCountDownDialogFragment createFragment() {
		TTAlertStyleCountDownDialogFragment dialogFragment = new
				TTAlertStyleCountDownDialogFragment();
		Bundle bundle = new Bundle();
		// CharSequence fields are turned into String with a null check, so styling is dropped but
		// a null value stays null; content alone keeps its CharSequence form.
		bundle.putString("title", params.title == null ? null : params.title.toString());
		bundle.putString("title_sub", params.titleSub == null ? null : params.titleSub.toString());
		bundle.putCharSequence("content", params.content);
		bundle.putString("secondaryContent", params.secondaryContent == null ? null : params.secondaryContent.toString());
		bundle.putInt("titleColorRes", params.titleColorRes);
		bundle.putString("PositiveButtonText",
				params.positiveButtonText == null ? null : params.positiveButtonText.toString());
		bundle.putString("NegationButtonText", params.negationButtonText == null ? null : params.negationButtonText.toString());
		bundle.putInt("LayoutResId", params.layoutResId);
		bundle.putBoolean("ShowNegationBtn", params.showNegationBtn);
		bundle.putInt("content_gravity", params.contentGravity);
		bundle.putBoolean("is_dismiss_on_confirm", params.dismissOnConfirm);
		// The countdown duration is passed as a long under the count_time key.
		bundle.putLong("count_time", params.countTime);
		dialogFragment.setClickListener(params.clickListener);
		dialogFragment.setOnDismissListener(params.dismissListener);
		dialogFragment.setContentIsHtml(params.contentIsHtml);
		dialogFragment.setContentSecondColorRes(params.contentSecondColorRes);
		dialogFragment.setPositiveListener(params.positiveListener);
		dialogFragment.setNegativeListener(params.negationListener);
		dialogFragment.setContentColorRes(params.contentColorRes);
		dialogFragment.setClickListener(params.cancelListener);
		dialogFragment.setCountDownCallback(params.countDownListener);

		// Arguments are attached only after every key is written, and cancelability is set
		// directly on the fragment rather than through the Bundle.
		dialogFragment.setArguments(bundle);
		dialogFragment.setCancelable(params.cancelable);
		return dialogFragment;
	}

	@Override
	public TTAlertStyleCountDownDialogFragment showWithTag(String tag) {
		TTAlertStyleCountDownDialogFragment alertDialogFragment = createFragment();
		// params.fragmentManager must be set before this call; show passes a null tag here.
		alertDialogFragment.show(params.fragmentManager, tag);
		return alertDialogFragment;
	}

	@Override
	public TTAlertStyleCountDownDialogFragment show() {
		return showWithTag(null);
	}
}
