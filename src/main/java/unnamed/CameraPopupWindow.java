/*
 * A full-screen popup offering photo, video or cancel, which slides its root layout up when shown
 * and down when dismissed. showAsDropDown places the window and starts the show animation. Clicks
 * go through onClick to a TypeSelectListener, which gets 0 for photo or 1 for video. The
 * dismissing flag is shared state: dismiss() sets it so that repeat requests are ignored, and
 * showAsDropDown and postDismiss clear it. The static helpers give other code in the package
 * access to the flag and to the superclass dismissal.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.luck.picture.lib.R;

public class CameraPopupWindow extends PopupWindow implements View.OnClickListener {
    public TextView photoText;
    public TextView cancelText;
    public TextView videoText;
    public TypeSelectListener typeListener;
    public Animation showAnimation;
    public Animation dismissAnimation;
    public LinearLayout rootLayout;
    public FrameLayout contentLayout;
    /**
     * While true, dismiss() returns at once; set by dismiss(), cleared by showAsDropDown,
     * postDismiss or setDismissing.
     */
    public boolean dismissing = false;

    public CameraPopupWindow(Context context) {
        super(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.picture_camera_pop_layout,null);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new ColorDrawable());
        //设置弹出窗体可获取焦点
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        //刷新状态
        this.update();
        ColorDrawable dw = new ColorDrawable();
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        this.setContentView(contentView);
        //动画效果 从底部弹起及回收的动画
        this.showAnimation = AnimationUtils.loadAnimation(context, R.anim.up_in);
        this.dismissAnimation = AnimationUtils.loadAnimation(context, R.anim.down_out);
        rootLayout = (LinearLayout) contentView.findViewById(R.id.ll_root);
        contentLayout = (FrameLayout) contentView.findViewById(R.id.fl_content);
        photoText = (TextView) contentView.findViewById(R.id.picture_tv_photo);
        cancelText = (TextView) contentView.findViewById(R.id.picture_tv_cancel);
        videoText = (TextView) contentView.findViewById(R.id.picture_tv_video);

        videoText.setOnClickListener(this);
        cancelText.setOnClickListener(this);
        photoText.setOnClickListener(this);
        contentLayout.setOnClickListener(this);
    }

    @Override
    public void dismiss() {
        if (dismissing) {
            return;
        }
        dismissing = true;
        rootLayout.startAnimation(dismissAnimation);
        dismiss();
        // Attaches an AnimationEndListener built with this window to the slide-down animation.
        dismissAnimation.setAnimationListener(new AnimationEndListener(this));
    }

    public static void setDismissing(CameraPopupWindow window, boolean dismissing) {
        window.dismissing = dismissing;
    }

    public static void postDismissFor(CameraPopupWindow window) {
        window.postDismiss();
    }

    public static void superDismiss(CameraPopupWindow window) {
        window.superDismiss();
    }

    private void superDismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.picture_tv_photo) {
            if(typeListener!=null){
                typeListener.onTypeSelected(0);
                // The listener is told first; super.dismiss() then closes the window at once,
                // without the slide-down animation.
                super.dismiss();
            }
        }
        if (id == R.id.picture_tv_video) {
            if(typeListener!=null){
                typeListener.onTypeSelected(1);
                super.dismiss();
            }
        }
        // Every click reaches this line, so cancel, the content frame, and photo or video taps
        // with no listener all end in the animated dismiss().
        dismiss();
    }

    @Override
    public void showAsDropDown(View anchor) {

        try {
            // From API 24 the offset comes from the anchor's screen position, with y just below
            // it. For example, an anchor at (0, 300) with height 120 gives offset (0, 420). Older
            // versions use offset (0, 0).
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                int[] location = new int[2];
                anchor.getLocationOnScreen(location);
                showAtLocation(anchor, Gravity.BOTTOM, location[0], location[1] + anchor.getHeight());

            } else {
                showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
            }
            // Cleared before the show animation so that a dismiss() during this showing is not
            // blocked by an earlier one.
            dismissing = false;
            rootLayout.startAnimation(showAnimation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface TypeSelectListener {
        void onTypeSelected(int type);
    }

    public final void postDismiss() {
        // new Handler() binds to the calling thread's Looper, so the caller needs one, as the main
        // thread has; the close runs on a later pass of that loop.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // Goes straight to PopupWindow.dismiss, bypassing the animated override, then
                // clears the flag for the next showing.
                CameraPopupWindow.super.dismiss();
                dismissing = false;
            }
        });
    }

    public void setOnTypeSelectListener(TypeSelectListener listener) {
        this.typeListener = listener;
    }

}
