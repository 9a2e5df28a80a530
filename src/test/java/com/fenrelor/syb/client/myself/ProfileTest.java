/*
 * Walks the profile screen as a logged-in user: nickname, birthday and area edits, avatar upload,
 * real-name verification, logout and account cancellation, plus the login gate a guest meets.
 * Screens and dialogs the profile opens are each reached their own way. The nickname screen gets a
 * second AppDriver, the pickers come from ShadowDialog, and the verification dialog and
 * cancellation steps are found as fragments. Each result is checked in profile() or in the
 * account's auth info.
 */
package com.fenrelor.syb.client.myself;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import com.fenrelor.syb.AppDriver;
import com.fenrelor.syb.R;
import com.fenrelor.syb.client.myself.accountCancellation.ACConfirmFragment;
import com.fenrelor.syb.client.myself.accountCancellation.ACSuccessFragment;
import com.fenrelor.syb.widget.dialog.AuthenticationDialog;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** M6-M8, M29: profile (avatar, nickname, birthday, area), real-name verification, logout, account cancellation. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends AccountTestBase {
    /**
     * Collects every EditText under v depth-first in child order; an EditText is added without
     * visiting below it. The city dialog's fields are read in this order.
     */
    private static void edits(View v, List<EditText> out) {
        if (v instanceof EditText) {
            out.add((EditText) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                edits(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    @Test
    public void guestCannotOpenProfile() throws Exception {
        open(a -> nav().toUserDetailInfo(a));
        assertTrue(driver.current instanceof LoginActivity);
    }

    @Test
    public void nicknameBirthdayAndAreaAreSaved() throws Exception {
        freshUser(false);
        open(a -> nav().toUserDetailInfo(a));
        assertTrue(driver.current instanceof UserDetailInfoActivity);
        Activity detail = driver.current;
        // nickname: the nickname screen answers with the new name
        click(R.id.nick_name_layout);
        Intent nickIntent = nextStarted();
        AppDriver nick = new AppDriver();
        nick.start(nickIntent);
        ((EditText) nick.current.findViewById(R.id.nick_edit)).setText("新昵称");
        nick.current.findViewById(R.id.confirm_btn).performClick();
        // The nickname screen ran in its own driver, so its result code and intent are handed to
        // the profile activity by hand, as if the started screen had returned.
        shadowOf(detail).receiveResult(nickIntent, shadowOf(nick.current).getResultCode(), shadowOf(nick.current).getResultIntent());
        waitFor(() -> "新昵称".equals(account().getAuthInfo().getNickName()));
        assertEquals("新昵称", profile().getNickName());
        // birthday: the date picker
        click(R.id.birthday_layout);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Android months start at 0, so 4 is May; the test checks only that the saved birthday
        // contains 1999.
        picker.updateDate(1999, 4, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.runFor(1000);
        assertTrue(profile().getBirthday(), profile().getBirthday().contains("1999"));
        // area: the city picker
        click(R.id.address_layout);
        AlertDialog cities = (AlertDialog) ShadowDialog.getLatestDialog();
        List<EditText> fields = new ArrayList<>();
        edits(cities.getWindow().getDecorView(), fields);
        // Indexes follow the layout order from edits: the first field is the province, the second
        // the city.
        fields.get(0).setText("浙江");
        fields.get(1).setText("杭州");
        cities.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "浙江".equals(account().getAuthInfo().getProvince()));
        assertEquals("浙江", profile().getProvince());
        assertEquals("杭州", profile().getCity());
    }

    @Test
    public void avatarIsUploadedAndSaved() throws Exception {
        freshUser(false);
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        open(a -> nav().toUserDetailInfo(a));
        click(R.id.portrait_layout);
        Intent chooser = nextStarted();
        // A 30×30 ARGB bitmap is saved as a PNG at quality 100 in the cache directory. It is
        // handed back as the chooser's RESULT_OK data URI.
        java.io.File shot = new java.io.File(driver.current.getCacheDir(), "me.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(shot)) {
            android.graphics.Bitmap.createBitmap(30, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(driver.current).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(shot)));
        waitFor(() -> "头像修改成功".equals(toast()));
        assertEquals("头像修改成功", toast());
        String avatar = profile().getAvatarURL();
        // The URL must contain /img/user/ and /avatar/. The bytes fetched from it must then equal
        // the file's bytes, so the image came back unchanged.
        assertTrue(avatar, avatar.contains("/img/user/") && avatar.contains("/avatar/"));
        try (java.io.InputStream in = new java.net.URL(avatar).openStream()) {
            assertArrayEquals("the server keeps the picked image", java.nio.file.Files.readAllBytes(shot.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void realNameVerificationAndLogout() throws Exception {
        freshUser(false);
        open(a -> nav().toUserDetailInfo(a));
        assertTrue(driver.texts().contains("未认证"));
        click(R.id.authentication);
        AuthenticationDialog dialog = null;
        // Scans the activity's support fragments and keeps the last AuthenticationDialog found;
        // null here means the dialog never opened.
        for (Fragment f : ((android.support.v4.app.FragmentActivity) driver.current).getSupportFragmentManager().getFragments()) {
            if (f instanceof AuthenticationDialog) {
                dialog = (AuthenticationDialog) f;
            }
        }
        assertNotNull("the real-name dialog opens", dialog);
        // Submitting with both inputs empty must be refused with the prompt toast before the name
        // and the 18-character id are filled in.
        dialog.getView().findViewById(R.id.dialog_submit).performClick();
        assertEquals("请输入实名信息", toast());
        dialog.nameInput.setText("张三");
        dialog.idInput.setText("110101199003077777");
        dialog.getView().findViewById(R.id.dialog_submit).performClick();
        waitFor(() -> driver.texts().contains("已认证"));
        // Status 1 is what the profile reports once the submitted name and id are accepted.
        assertEquals(1, profile().getCertificationStatus());
        assertTrue(driver.texts().contains("已认证"));

        // M8
        click(R.id.logout_btn);
        assertTrue(driver.texts().contains("确定退出账号？"));
        assertTrue(driver.tap("确定"));
        waitFor(() -> account().isGuest());
        assertTrue(account().isGuest());
    }

    /**
     * Returns the first fragment of the activity's support fragment manager; get(0) throws if the
     * activity holds none.
     */
    private Fragment fragmentOf(Activity a) {
        return ((android.support.v4.app.FragmentActivity) a).getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void accountIsCancelled() throws Exception {
        freshUser(true);
        open(a -> nav().toUserDetailInfo(a));
        click(R.id.account_cancellation_view);
        // The entry's screen is started asynchronously, so the test waits until a start is pending
        // and then follows it.
        waitFor(() -> shadowOf(driver.current).peekNextStartedActivity() != null);
        driver.follow();
        assertTrue(driver.texts().toString(), driver.texts().toString().contains("账号成功注销后无法恢复"));
        // next: the credits check, then the downloaded games, then the confirmation
        for (int i = 0; i < 3 && !(fragmentOf(driver.current) instanceof ACConfirmFragment); i++) {
            click(R.id.btn_next);
            waitFor(() -> shadowOf(driver.current).peekNextStartedActivity() != null);
            driver.follow();
        }
        assertTrue(fragmentOf(driver.current) instanceof ACConfirmFragment);
        assertFalse(view(R.id.btn_confirm).isEnabled()); // no code typed: 确认注销 takes no tap
        click(com.fenrelor.ttwj.R.id.get_verificationcode_btn);
        waitFor(() -> "验证码已发送".equals(toast()));
        // Typing the code is what enables btn_confirm, as the next assertion checks.
        type(R.id.user_verificationcode_edit, "1234");
        assertTrue(view(R.id.btn_confirm).isEnabled());
        click(R.id.btn_confirm);
        waitFor(() -> shadowOf(driver.current).peekNextStartedActivity() != null);
        driver.follow();
        assertTrue(fragmentOf(driver.current) instanceof ACSuccessFragment);

        // applied once: the profile screen says so instead of starting again
        driver = new AppDriver();
        // Once the request exists, the entry must show the already-applied text. A null
        // peekNextStartedActivity proves it started nothing.
        open(a -> nav().toUserDetailInfo(a));
        click(R.id.account_cancellation_view);
        waitFor(() -> driver.texts().toString().contains("您账号已申请注销"));
        assertTrue(driver.texts().toString().contains("您账号已申请注销"));
        assertNull(shadowOf(driver.current).peekNextStartedActivity());
    }
}
