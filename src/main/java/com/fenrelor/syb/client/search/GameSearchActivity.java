/*
 * Hosts the game search screen. The keyword from the launching intent is kept in searchKeyWord and
 * passed to GameSearchFragment when onFragmentCreate is asked for the fragment. Each touch-down is
 * checked first: if the focused view is an EditText and the touch falls outside its bounds, the
 * soft keyboard is hidden before normal dispatch goes on.
 */
package com.fenrelor.syb.client.search;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.fenrelor.syb.app.App;
import com.fenrelor.syb.app.BaseActivity;

public class GameSearchActivity extends BaseActivity {

    public String searchKeyWord;

    /**
     * Gets the input method service from the application instance and hides the keyboard for v's
     * window. Returns false when the service is unavailable.
     */
    public static Boolean hideInputMethod(Context context, View v) {
        boolean result = false;
        InputMethodManager imm = (InputMethodManager) App.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            result = imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        return result;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so the keyboard is hidden once per gesture. The event is
        // then always passed on, so the touch still reaches its target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                hideInputMethod(GameSearchActivity.this, v);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        if (intent != null) {
            searchKeyWord = intent.getStringExtra("search_key_word");
        }
    }

    @Override
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            // Works in window coordinates. Example: a field at left 0, top 100, size 300x50 has
            // bottom 150, so a touch at y 160 returns true. Comparisons are strict, so a touch
            // exactly on an edge also counts as outside.
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Hide the keyboard only when the touch lands outside the focused EditText
            return !(event.getX() > left)
                    || !(event.getX() < right)
                    || !(event.getY() > top)
                    || !(event.getY() < bottom);
        }
        // When nothing has focus, or the focused view is not an EditText, the keyboard is left
        // alone.
        return false;
    }

    @Override
    public Fragment onFragmentCreate() {
        return GameSearchFragment.newInstance(searchKeyWord);
    }

}
