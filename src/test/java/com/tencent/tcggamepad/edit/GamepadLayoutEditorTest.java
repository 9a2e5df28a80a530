package com.tencent.tcggamepad.edit;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import com.tencent.tcggamepad.button.IBaseButton;
import com.tencent.tcggamepad.button.model.BaseButtonModel;
import com.tencent.tcggamepad.button.model.NormalButtonModel;
import com.tencent.tcggamepad.utils.EditFactory;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The gamepad layout editor. Nothing in the app opens it (its host, the game's key-layout screen, is not in
 * the tree), so the test is its host: it shows the rename dialog on a button of a saved layout, types a name,
 * confirms, saves the layout as JSON and reloads it.
 */
@RunWith(RobolectricTestRunner.class)
public class GamepadLayoutEditorTest {
    @Test
    public void renameSaveAndReload() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<BaseButtonModel> layout = new ArrayList<>();
        layout.add(EditFactory.defaultNormalButtonModel("keyboard_a", "A"));
        List<BaseButtonModel> loaded = EditFactory.parseJsonCfg(EditFactory.toJsonCfg(layout));
        final NormalButtonModel button = (NormalButtonModel) loaded.get(0);

        ButtonRenameView dialog = new ButtonRenameView(host, button, name -> button.normalViewModel.textContent = name);
        host.setContentView(dialog);
        dialog.mNameEdit.setText("跳跃");
        assertEquals(1f, dialog.mNameEdit.getScaleY(), 0f); // the field is drawn at its height, so the name shows
        dialog.mConfirmBtn.performClick();

        String saved = EditFactory.toJsonCfg(loaded);
        NormalButtonModel reloaded = (NormalButtonModel) EditFactory.parseJsonCfg(saved).get(0);
        assertEquals("跳跃", reloaded.normalViewModel.textContent);
        assertEquals(EditFactory.getClickInstruction("keyboard_a", true), EditFactory.getClickInstruction(reloaded.key, true));
    }

    /** A button dragged where the decimal separator is a comma lays out again at the dragged place. */
    @Test
    public void dragInCommaLocaleLaysOutAgain() {
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            EditorButton button = new EditorButton(host, EditFactory.defaultNormalButtonModel("keyboard_a", "A"));
            button.layoutView(0, 0, 1920, 1080);
            long t = SystemClock.uptimeMillis();
            button.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1000, 100, 0));
            button.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 1000 + 480 - button.getLeft(), 100, 0));
            button.layoutView(0, 0, 1920, 1080);
            assertEquals(480, button.getLeft());
        } finally {
            Locale.setDefault(locale);
        }
    }

    /** A key layout whose d-pad lists no sub-buttons: a drag on it does nothing instead of crashing. */
    @Test
    public void dpadWithoutButtonsIgnoresDrag() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BaseButtonModel dpad = EditFactory.parseJsonCfg("[{\"key\":\"dpad_wdsa\",\"touch_mode\":\"left\"}]").get(0);
        IBaseButton button = EditFactory.createButton(host, dpad);
        FrameLayout layer = new FrameLayout(host);
        layer.addView((View) button);
        layer.layout(0, 0, 1920, 1080);
        button.layoutView(0, 0, 1920, 1080);
        long t = SystemClock.uptimeMillis();
        layer.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 500, 0));
        layer.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 500, 500, 0));
        layer.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 500, 500, 0));
    }
}
