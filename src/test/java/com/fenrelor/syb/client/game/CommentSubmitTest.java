/*
 * Opens the comment page as a guest, which lands on the login page. It fills in the account and
 * password, then follows each started activity until the comment page is current. The test then
 * submits an empty text, which only brings up a toast, and then submits a text, after which the
 * page finishes once the success toast has shown.
 */
package com.fenrelor.syb.client.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import com.fenrelor.syb.AppDriver;
import com.fenrelor.syb.R;
import com.fenrelor.syb.client.game.comment.CommentSubmitActivity;
import com.fenrelor.syb.client.myself.LoginActivity;
import com.fenrelor.syb.util.NavigationUtil;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Posting a comment: login first, an empty text is refused, a text is posted. */
@RunWith(RobolectricTestRunner.class)
public class CommentSubmitTest {
    @Test
    public void loginThenPostAComment() throws Exception { // C1
        AppDriver d = GameScreens.open(a -> NavigationUtil.getInstance().toCommentSubmit(a, "星辰战纪", 1));
        assertEquals(LoginActivity.class, d.current.getClass());
        ((EditText) d.current.findViewById(R.id.user_account_edit)).setText("tester");
        ((EditText) d.current.findViewById(R.id.user_pwd_edit)).setText("123456");
        d.current.findViewById(R.id.login_btn).performClick();
        // Up to 20 rounds of 300 ms, 6 s at most; follow() moves the driver onto whatever the
        // login started, so current changes only here.
        for (int i = 0; i < 20 && !(d.current instanceof CommentSubmitActivity); i++) {
            AppDriver.runFor(300);
            d.follow();
        }
        assertEquals(CommentSubmitActivity.class, d.current.getClass());
        assertTrue(d.tap("提交"));
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) d.current.findViewById(R.id.edit_content)).setText("很好玩的游戏");
        AppDriver.runFor(1200);
        assertTrue(d.tap("提交"));
        // The post goes through the server, so the success toast is polled for up to 20 rounds of
        // 200 ms, 4 s in all.
        for (int i = 0; i < 20 && !"提交成功".equals(ShadowToast.getTextOfLatestToast()); i++) {
            AppDriver.runFor(200);
        }
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(d.current.isFinishing());
    }
}
