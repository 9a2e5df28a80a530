/*
 * Edits the user's nickname. onCreate pre-fills the field from the "extra_title" extra and opens
 * the keyboard when that value is not blank. It then attaches a text watcher and a confirm click
 * listener, both bound to this activity. updateConfirmBtnState enables confirm whenever the field
 * holds text.
 */
package com.fenrelor.syb.client.myself;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;

import unnamed.StringUtils2;
import unnamed.NickNameWatcher;
import unnamed.NickNameClickListener;
import unnamed.TitleBarConfig;

public class SetNickNameActivity extends TextTitleBarActivity{
    public EditText nickEdit;
    public Button confirmButton;
    public String initialNickname;
    @Override
    public void configTitleBar(TitleBarConfig titleBarConfig) {
        titleBarConfig.setTitle("昵称");
        titleBarConfig.setTitleGravity(Gravity.CENTER);
    }

    /**
     * Making the field focusable in touch mode lets requestFocus succeed on a touch device.
     * SOFT_INPUT_STATE_ALWAYS_VISIBLE asks the window to show the keyboard when it gains focus.
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without an intent, initialNickname stays null, and the blank check below skips both the
        // prefill and the keyboard.
        if(getIntent() != null )
            initialNickname = getIntent().getStringExtra("extra_title");
        setContentView(R.layout.activity_set_nick_name);
        confirmButton = (Button) findViewById(R.id.confirm_btn);
        nickEdit = (EditText) findViewById(R.id.nick_edit);
        // Only a non-blank initial name is copied in, and only then is the keyboard forced open.
        if(!StringUtils2.isBlank(initialNickname)){
            nickEdit.setText(initialNickname);
            showSoftInputFromWindow(this, nickEdit);
        }
        // The watcher is attached after setText, so the prefill does not trigger it; the
        // updateConfirmBtnState call below sets the starting state instead.
        nickEdit.addTextChangedListener(new NickNameWatcher(this));
        confirmButton.setOnClickListener(new NickNameClickListener(this));
        updateConfirmBtnState();
    }

    public final void updateConfirmBtnState(){
        // Any non-empty text enables the button; the color stays white either way.
        if (StringUtils2.isEmpty(nickEdit.getText().toString())){
            confirmButton.setEnabled(false);
            confirmButton.setBackgroundResource(R.drawable.selector_default_green_btn_disabled);
            confirmButton.setTextColor(getResources().getColor(R.color.white));
        }else {
            confirmButton.setEnabled(true);
            confirmButton.setBackgroundResource(R.drawable.selector_default_app_style_btn_enabled);
            confirmButton.setTextColor(getResources().getColor(R.color.white));
        }
    }

}
