package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;

import java.util.List;

import com.fenrelor.syb.model.CouponActVerifyInfo;
import com.fenrelor.syb.model.H5AnnouncementInfo;
import com.fenrelor.syb.model.TcgGameInfo;
import com.fenrelor.syb.widget.dialog.AppUpgradeDialog;
import com.fenrelor.syb.widget.dialog.BigImageBrowserDialog;
import com.fenrelor.syb.widget.dialog.GetCouponPkgDialog;
import com.fenrelor.syb.widget.dialog.H5AnnouncementDialog;
import com.fenrelor.syb.widget.dialog.SDKGetGiftDialog;
import com.fenrelor.syb.widget.dialog.ScoreGiftDialog;
import com.fenrelor.syb.widget.dialog.TcgGameRecommandDialog;
import com.fenrelor.syb.widget.dialog.VerifyCodeCheckDialog;

/**
 * Factory of the app's dialogs: alert dialogs (message, confirm, notice) built by
 * BaseDialogBuilder, input dialogs built by TTEditAlertStyleBuilder, and single-choice lists.
 */
public class DialogBuilder3 {

    public static BaseDialogBuilder create(FragmentActivity activity, CharSequence message) {
        return create(activity, null, message);
    }

    public static BaseDialogBuilder create(FragmentActivity activity, CharSequence title, CharSequence message) {
        return new BaseDialogBuilder(activity).setTitle(title).setMessage(message);
    }

    public static BaseDialogBuilder create(FragmentActivity activity, CharSequence title, CharSequence message,
                                           CharSequence secondaryMessage) {
        return create(activity, title, message).setSecondaryMessage(secondaryMessage);
    }

    public static BaseDialogBuilder create(FragmentActivity activity, CharSequence title, CharSequence message,
                                           CharSequence negativeText, DialogInterface.OnClickListener negativeListener,
                                           CharSequence positiveText, DialogInterface.OnClickListener positiveListener) {
        return create(activity, title, message)
                .setNegativeButton(negativeText, negativeListener)
                .setPositiveButton(positiveText, positiveListener);
    }

    /**
     * Input dialog: text prefilled, hint, allowed length (min..max, 0 = any) and input type; the
     * entered text goes to the callback.
     */
    public static DialogBuilder2 create(FragmentActivity activity, CharSequence title, CharSequence text,
                                        CharSequence hint, int minLength, int maxLength, int inputType,
                                        CharSequence negativeText, CharSequence positiveText, FeedbackCallback callback) {
        TTEditAlertStyleBuilder builder = new TTEditAlertStyleBuilder(new BaseDialogBuilder(activity).params);
        builder.setTitle(title);
        builder.setNegativeButton(negativeText);
        builder.setPositiveButton(positiveText, (DialogInterface.OnClickListener) null);
        builder.params.showNegativeButton = true;
        builder.params.editText = text;
        builder.params.editHint = hint;
        builder.params.editMinLength = minLength;
        builder.params.editMaxLength = maxLength;
        builder.params.editInputType = inputType;
        builder.params.textListener = callback;
        return builder;
    }

    /**
     * Input dialog with a tip line under the input.
     */
    public static DialogBuilder2 create(FragmentActivity activity, CharSequence title, CharSequence text,
                                        CharSequence hint, CharSequence tips, int inputType,
                                        CharSequence negativeText, CharSequence positiveText, FeedbackCallback callback) {
        DialogBuilder2 builder = create(activity, title, text, hint, 0, 0, inputType, negativeText, positiveText, callback);
        ((TTEditAlertStyleBuilder) builder).params.tips = tips;
        return builder;
    }

    /**
     * Single-choice list; the checked row is marked, a tap reports its index.
     */
    public static AlertDialog.Builder create(FragmentActivity activity, String[] items, int checkedIndex,
                                             int colorRes, DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(activity).setSingleChoiceItems(items, checkedIndex, listener);
    }

    /**
     * Message dialog that confirms itself when the countdown ends; the callback gets the ticks and
     * the outcome.
     */
    public static CountDownDialogProvider create(FragmentActivity activity, CharSequence message, long countDownMillis,
                                                 CountDownCallback callback) {
        return create(activity, null, message, null, countDownMillis, callback);
    }

    public static CountDownDialogProvider create(FragmentActivity activity, CharSequence title, CharSequence message,
                                                 CharSequence content, long countDownMillis, CountDownCallback callback) {
        CountDownDialogProvider builder = new CountDownDialogProvider(new BaseDialogBuilder(activity).params);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.params.secondaryContent = content;
        builder.params.countTime = countDownMillis;
        builder.params.countDownListener = callback;
        builder.params.cancelable = true;
        builder.params.dismissOnConfirm = true;
        return builder;
    }

    public static DialogBuilder2 createInputDialog(FragmentActivity activity, CharSequence title, CharSequence text,
                                                   CharSequence hint, int minLength, int maxLength, int inputType,
                                                   CharSequence negativeText, CharSequence positiveText,
                                                   FeedbackCallback callback) {
        return create(activity, title, text, hint, minLength, maxLength, inputType, negativeText, positiveText, callback);
    }

    public static BaseDialogBuilder createDialog(FragmentActivity activity, CharSequence title, CharSequence message,
                                                 CharSequence secondaryMessage) {
        return create(activity, title, message, secondaryMessage);
    }

    public static BaseDialogBuilder createDialog(FragmentActivity activity, CharSequence title, CharSequence message,
                                                 CharSequence negativeText, DialogInterface.OnClickListener negativeListener,
                                                 CharSequence positiveText, DialogInterface.OnClickListener positiveListener) {
        return create(activity, title, message, negativeText, negativeListener, positiveText, positiveListener);
    }

    public static BaseDialogBuilder build(FragmentActivity activity, CharSequence title, CharSequence message,
                                          CharSequence negativeText, DialogInterface.OnClickListener negativeListener,
                                          CharSequence positiveText, DialogInterface.OnClickListener positiveListener) {
        return create(activity, title, message, negativeText, negativeListener, positiveText, positiveListener);
    }

    /**
     * Message with a confirm and a cancel button.
     */
    public static BaseDialogBuilder createConfirmDialog(FragmentActivity activity, CharSequence message) {
        return createConfirmDialog(activity, null, message);
    }

    public static BaseDialogBuilder createConfirmDialog(FragmentActivity activity, CharSequence title, CharSequence message) {
        BaseDialogBuilder builder = create(activity, title, message);
        builder.params.showNegationBtn = true;
        return builder;
    }

    public static BaseDialogBuilder createConfirmDialog(FragmentActivity activity, CharSequence title, CharSequence message,
                                                        DialogInterface.OnClickListener negativeListener,
                                                        DialogInterface.OnClickListener positiveListener) {
        return createConfirmDialog(activity, title, message)
                .setNegativeButton(null, negativeListener)
                .setPositiveButton((CharSequence) null, positiveListener);
    }

    public static BaseDialogBuilder createConfirmDialog(FragmentActivity activity, CharSequence title, CharSequence message,
                                                        CharSequence negativeText, DialogInterface.OnClickListener negativeListener,
                                                        CharSequence positiveText, DialogInterface.OnClickListener positiveListener) {
        return create(activity, title, message, negativeText, negativeListener, positiveText, positiveListener);
    }

    /**
     * Message with a single acknowledge button.
     */
    public static BaseDialogBuilder createMessageDialog(FragmentActivity activity, CharSequence title, CharSequence message) {
        return create(activity, title, message);
    }

    public static BaseDialogBuilder createMessageDialog(FragmentActivity activity, CharSequence title, CharSequence message,
                                                        CharSequence secondaryMessage) {
        return create(activity, title, message, secondaryMessage);
    }

    public static BaseDialogBuilder createMessageDialog(FragmentActivity activity, CharSequence message) {
        return create(activity, null, message);
    }

    public static BaseDialogBuilder createNotice(FragmentActivity activity, CharSequence message) {
        return create(activity, null, message);
    }

    public static BaseDialogBuilder createNotice(FragmentActivity activity, CharSequence title, CharSequence message) {
        return create(activity, title, message);
    }

    /**
     * The app upgrade dialog: without a cancel text it cannot be declined; apkReady means the
     * package is already downloaded, so confirming finishes at once.
     */
    public static AppUpgradeDialog newDialogFragment(String title, String content, String cancelText,
                                                     DialogInterface.OnClickListener cancelListener,
                                                     String confirmText, DialogInterface.OnClickListener confirmListener,
                                                     boolean apkReady) {
        AppUpgradeDialog dialog = new AppUpgradeDialog();
        dialog.setUpgradeParams(title, content, cancelText, confirmListener, confirmText, cancelListener, apkReady);
        return dialog;
    }

    /**
     * Asks for the SMS code sent to the account's phone before a protected action.
     */
    public static void showInputDialog(FragmentActivity activity, String title, String sessionToken,
                                       VerifyCodeCheckDialog.VerifyCodeConfirmListener listener) {
        VerifyCodeCheckDialog dialog = new VerifyCodeCheckDialog();
        dialog.setDialogTitle(title);
        dialog.setSessionToken(sessionToken);
        dialog.setConfirmListener(listener);
        dialog.show(activity.getSupportFragmentManager(), null);
    }

    public static void showVerifyCodeDialog(FragmentActivity activity, String title, String sessionToken,
                                            VerifyCodeCheckDialog.VerifyCodeConfirmListener listener) {
        showInputDialog(activity, title, sessionToken, listener);
    }

    public static BaseDialogBuilder createTipDialog(FragmentActivity activity, CharSequence title, CharSequence message) {
        return create(activity, title, message);
    }

    public static BaseDialogBuilder createWithTitle(FragmentActivity activity, CharSequence title, CharSequence message) {
        return create(activity, title, message);
    }

    public static BaseDialogBuilder createConfirm(FragmentActivity activity, CharSequence message) {
        return createConfirmDialog(activity, message);
    }

    public static BaseDialogBuilder newBuilder(FragmentActivity activity, CharSequence title, CharSequence message) {
        return create(activity, title, message);
    }

    public static BaseDialogBuilder newDialog(FragmentActivity activity, CharSequence title, CharSequence message,
                                              CharSequence negativeText, DialogInterface.OnClickListener negativeListener,
                                              CharSequence positiveText, DialogInterface.OnClickListener positiveListener) {
        return create(activity, title, message, negativeText, negativeListener, positiveText, positiveListener);
    }

    /**
     * Full-screen pager over the images, opened at position.
     */
    public static BigImageBrowserDialog newInstance(List<String> imageUrls, int position) {
        return BigImageBrowserDialog.newInstance(imageUrls, position);
    }

    public static BigImageBrowserDialog createDialog(List<String> imageUrls, int position) {
        return newInstance(imageUrls, position);
    }

    /**
     * The credits gift notice, with or without the gift picture.
     */
    public static ScoreGiftDialog newInstance(boolean showDrawable, String hint) {
        ScoreGiftDialog dialog = new ScoreGiftDialog();
        dialog.setGiftInfo(showDrawable, hint);
        return dialog;
    }

    public static ScoreGiftDialog create(boolean showDrawable, String hint) {
        return newInstance(showDrawable, hint);
    }

    /**
     * Other cloud games offered when the user leaves the queue.
     */
    public static TcgGameRecommandDialog create(List<TcgGameInfo> games, TcgGameRecommandDialog.OnRecommendActionListener listener) {
        TcgGameRecommandDialog dialog = new TcgGameRecommandDialog();
        dialog.setData(games, listener);
        return dialog;
    }

    public static H5AnnouncementDialog createAnnouncementDialog(int type, H5AnnouncementInfo info) {
        H5AnnouncementDialog dialog = new H5AnnouncementDialog();
        dialog.setAnnouncement(type, info);
        return dialog;
    }

    public static GetCouponPkgDialog createCouponDialog(CouponActVerifyInfo info) {
        GetCouponPkgDialog dialog = new GetCouponPkgDialog();
        dialog.setCouponActVerifyInfo(info);
        return dialog;
    }

    /**
     * The gift code dialog for games that hand gifts to their SDK.
     */
    public static SDKGetGiftDialog createSdkGetGiftDialog(int gameId, String giftCode, String bundleId) {
        SDKGetGiftDialog dialog = new SDKGetGiftDialog();
        Bundle args = new Bundle();
        args.putInt("extra_game_id", gameId);
        args.putString("extra_package_code", giftCode);
        args.putString("extra_game_bundle_id", bundleId);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * The gift code dialog of a game's gift pack (copy the code, open the game); this dialog has
     * no title, so showTitle changes nothing in it.
     */
    public static SDKGetGiftDialog createGiftDialog(int gameId, String giftCode, String bundleId, boolean showTitle) {
        return createSdkGetGiftDialog(gameId, giftCode, bundleId);
    }
}
