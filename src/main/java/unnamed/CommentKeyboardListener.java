/*
 * Watches global layout changes on the comment screen to detect the soft keyboard and keep the
 * input bar above it. It compares the visible window height with the content view height, stores
 * the difference and a shown flag on the activity, and moves the edit layout's bottom margin to
 * match.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.fenrelor.syb.client.game.comment.CommentDetailActivity;

/**
 * 键盘布局监听
 */
public class CommentKeyboardListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final CommentDetailActivity activity;
    public final View contentView;

    public CommentKeyboardListener(CommentDetailActivity activity, View contentView){
        this.activity = activity;
        this.contentView = contentView;
    }


    @Override
    public void onGlobalLayout() {
        //判断窗口可见区域大小
        Rect r = new Rect();
        //获取屏幕的可见区域
        contentView.getWindowVisibleDisplayFrame(r);
        //可见区域的高度
        int screenHeight = r.bottom - r.top;
        //内容视图的高度
        int heightContent = contentView.getHeight();
        //计算差值
        activity.keyboardHeight = heightContent - screenHeight;
        //可见高度占总高的比例
        double div = (double) screenHeight / heightContent;

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) activity.editLayout.getLayoutParams();

        //如果可见比例小于0.8,说明软键盘弹起
        activity.keyboardShown = div < 0.8;
        if (div < 0.8) {
            // For example, a content height of 2000 px and a visible height of 1200 px give a
            // ratio of 0.6 and a keyboard height of 800. With a 60 px status bar and a 100 px
            // navigation bar, the margin becomes 640.
            if (ChannelUtil.hasNavigationBar(activity)) {
                //再减去导航栏高度
                layoutParams.bottomMargin = activity.keyboardHeight - StatusBarUtil.getStatusBarHeight((Context) activity) - ChannelUtil.getNavigationBarHeight(activity);
            } else {
                layoutParams.bottomMargin = activity.keyboardHeight - StatusBarUtil.getStatusBarHeight((Context) activity);
            }
            //重新设置布局参数
            activity.editLayout.setLayoutParams(layoutParams);
        } else {
            //软键盘隐藏之后编辑框设置为默认提示 (only when it differs: each setHint asks for another layout pass)
            if (!"发表一下看法吧~".equals(String.valueOf(activity.editContent.getHint()))) {
                activity.editContent.setHint("发表一下看法吧~");
            }
            //判断输入框中是否为空，如果为空，则将unusedLong重置为0
            String commentContent = activity.editContent.getText().toString();
            if (StringUtils2.isBlank(commentContent)) {
                activity.replyUserId = 0;
            }
            //键盘隐藏后恢复底部边距
            if (layoutParams.bottomMargin != 0) {
                layoutParams.bottomMargin = UiUtils.dipToPx(activity, 0.0F);
                activity.editLayout.setLayoutParams(layoutParams);
            }
        }
    }
}
