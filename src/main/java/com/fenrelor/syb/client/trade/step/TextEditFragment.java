/*
 * Single-field text editor that returns its trimmed text to the calling activity. The arguments
 * give the title, hint, optional starting content and a length limit; the view pre-fills the
 * content, shows the limit and attaches a TextEditWatcher. sendEnabled gates saving and drives the
 * menu text colour through setSendIconStatus, and a successful save sets RESULT_OK with the text
 * and finishes.
 */
package com.fenrelor.syb.client.trade.step;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.TextTitleBarWithTStyleFragment;

import java.util.Locale;

import unnamed.StringUtils2;
import unnamed.TitleBarConfig;
import unnamed.FinishClickListener;
import unnamed.UiUtils;
import unnamed.TextEditWatcher;
import unnamed.MenuEntry;

/**
 * @description 编辑页面
 */
public class TextEditFragment extends TextTitleBarWithTStyleFragment {
    public EditText editText;
    public String title;
    public String hint;
    public String content;
    public TextView indicatorView;
    //最大多少个字
    public int maxLength = 0;

    /**
     * Starts false unless starting content is present; saving is refused while it is false.
     */
    public boolean sendEnabled;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        title = bundle.getString("extra_title");
        content = bundle.getString("extra_content");
        hint = bundle.getString("extra_hint");
        // Defaults to 160 when the caller passes no limit.
        maxLength = bundle.getInt("extra_max_length", 160);
        // Title and hint are both required, while content may be absent.
        if (StringUtils2.isEmpty(title) || StringUtils2.isEmpty(hint)) {
            throw new IllegalArgumentException("请带入参数");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_text_edit, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        editText = (EditText) view.findViewById(com.fenrelor.ttwj.R.id.edit_content);
        indicatorView = (TextView) view.findViewById(R.id.edit_indicator);
        editText.setHint(hint);
        if (!StringUtils2.isEmpty(content)) {
            editText.setText(content);
            // The cursor goes after the pre-filled text, and the menu switches to its enabled
            // colour because input already exists.
            editText.setSelection(editText.getText().length());
            getToolbar().setMenuTextColor(getResources().getColor(R.color.d_gray_1));
            sendEnabled = true;
        }
        // The indicator starts at the full limit shown as a number, for example "160".
        indicatorView.setText(String.valueOf(maxLength));
        editText.addTextChangedListener(new TextEditWatcher(this));
        UiUtils.showKeyboard(view.getContext(), editText);
    }

    @Override
    public void configTitleBar(TitleBarConfig titleBar) {
        titleBar.setNavigationClickListener(new FinishClickListener(this));
        titleBar.setMenuText("保存");
        titleBar.setTitleText(title);
        titleBar.setTitleGravity(Gravity.CENTER);
        titleBar.setMenuTextColor(getResources().getColor(R.color.d_gray_2));
    }

    @Override
    public void onMenuItemClick(int position, MenuEntry entry, View v) {
        super.onMenuItemClick(position, entry, v);
        // The trimmed text is both validated and returned, so surrounding spaces never reach the
        // caller.
        String string = editText.getText().toString().trim();
        if (StringUtils2.isEmpty(string)) {
            UiUtils.showToast(getActivity(), String.format(Locale.CHINESE, "请输入%s", title));
            return;
        }
        // The empty check runs first, so a blank entry reports the missing field rather than the
        // length message.
        if (!sendEnabled) {
            UiUtils.showToast(getActivity(), "不能超过字数限制");
            return;
        }
        Intent intent = new Intent();
        // The caller reads the text under extra_content_string from the result intent.
        intent.putExtra("extra_content_string", string);
        getActivity().setResult(Activity.RESULT_OK, intent);
        this.finishActivity();
    }

    public final void setSendIconStatus(boolean hasInput, String input) {
        sendEnabled = hasInput;
        if (sendEnabled) {
            // Saving needs both hasInput and non-blank input; for example hasInput true with "   "
            // still disables it.
            sendEnabled = !TextUtils.isEmpty(input.trim());
        }
        // d_gray_1 marks the enabled state and d_gray_2 the disabled one, matching the colours set
        // up in onViewCreated and configTitleBar.
        getToolbar().setMenuTextColor(sendEnabled ? getResources().getColor(R.color.d_gray_1) : getResources().getColor(R.color.d_gray_2));
    }
}
