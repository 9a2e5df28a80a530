/*
 * Builds the views that a ViewSwitcher rotates through to show broadcast lines on the invitation
 * screen. Each makeView call returns a new single-line white TextView of 13 sp, with the broadcast
 * icon on its left, ellipsised at the end and centred vertically.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.myself.InvitationActivity;

public class BroadcastTextViewFactory implements ViewSwitcher.ViewFactory {
    public final InvitationActivity activity;

    public BroadcastTextViewFactory(InvitationActivity owner) {
        this.activity = owner;
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(activity);
        textView.setMaxLines(1);
        textView.setTextSize(13.0F);
        textView.setTextColor(this.activity.getResources().getColor(R.color.white));
        Drawable drawable = this.activity.getResources().getDrawable(R.drawable.broadcast);
        // setCompoundDrawables draws the drawable at its current bounds, so without these
        // intrinsic bounds the icon would have zero size and not show.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        // Puts an 8 dp gap between the icon and the text, converted to pixels for the activity's
        // screen density.
        textView.setCompoundDrawablePadding(UiUtils.dipToPx(this.activity, 8.0F));
        // The view fills the switcher's height, and gravity centres the text in it.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        textView.setLayoutParams(params);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        return textView;
    }
}
