/*
 * Shows a feedback reply in a full-screen, cancelable dialog. onCreateView builds a hint whose
 * first character is colored pink, fills in the reply text set beforehand through setResponseInfo,
 * and wires the confirm button. onStart then sizes the window to the display.
 */
package com.fenrelor.syb.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrelor.syb.R;

import unnamed.FeedBackConfirmClickListener;
import unnamed.ResourceUtil;
import unnamed.StringUtils2;

public class FeedBackResponseDetailDialog extends BaseDialogFragment{

    /**
     * onCreateView reads this once, so it must be set before that call; the empty default keeps it
     * from being null.
     */
    public String responseInfo = "";

    public void setResponseInfo(String responseInfo){
        this.responseInfo = responseInfo;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.TTNoTitleDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        View view = inflater.inflate(R.layout.dialog_feed_back_response, container, false);
        String hint =  ResourceUtil.getString(R.string.feed_back_response_hint);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(hint);
        // The span from 0 to 1 colors only the first character of the hint; being exclusive on
        // both ends, it does not extend to text inserted at either edge.
        stringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.obvious_pink))
                , 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView)view.findViewById(R.id.response_hint)).setText(stringBuilder);
        // For a blank reply, the layout's own text stays in place.
        if(!StringUtils2.isBlank(responseInfo)){
            ((TextView)view.findViewById(R.id.response_info)).setText(responseInfo);
        }
        view.findViewById(R.id.confirm).setOnClickListener(new FeedBackConfirmClickListener(this));
        return view;
    }



    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        //获取屏幕信息
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        Dialog dialog = getDialog();
        if(dialog != null) {
            // Width and height both take the display's pixel size, so the window covers the whole
            // screen.
            dialog.getWindow().setLayout(displayMetrics.widthPixels, displayMetrics.heightPixels);
        }
    }
}
