/*
 * Full-screen dialog that shows a hint text, an optional gift image and a confirm view wired to a
 * listener built from this fragment. setGiftInfo stores the hint for onCreateView to show, so it
 * should be called before the view exists. Its image change only takes effect once giftIcon has
 * been found. onStart stretches the window to the display's full width and height.
 */
package com.fenrelor.syb.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrelor.syb.R;

import unnamed.DismissClickListener4;

/**
 * 领积分对话框
 */
public class ScoreGiftDialog extends BaseDialogFragment {
    public ImageView giftIcon;
    public String giftHint = "";

    /**
     * Called before onCreateView, only the hint is kept, because giftIcon is still null and the
     * image step is skipped. Called afterwards, the image changes but the hint already shown does
     * not.
     */
    public void setGiftInfo(boolean showDrawable, String hint) {
        this.giftHint = hint;
        if (showDrawable && null != giftIcon) {
            giftIcon.setImageResource(R.drawable.click_gift_bg);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BaseDialogFragment.STYLE_NORMAL, R.style.TTNoTitleDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);

        View view = inflater.inflate(R.layout.dialog_score_gift, container, false);
        //点击确认
        View giftConfirm = view.findViewById(R.id.gift_confirm);
        TextView leftScoreTv = (TextView) view.findViewById(R.id.gift_hint);
        leftScoreTv.setText(giftHint);
        // giftIcon is assigned only here, so the image step in setGiftInfo needs a created view.
        giftIcon = (ImageView) view.findViewById(R.id.gift_icon);
        giftConfirm.setOnClickListener(new DismissClickListener4(this));
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        Dialog dialog = getDialog();
        if (dialog != null) {
            // This runs in onStart, after the dialog window exists; the metrics give the display
            // size in pixels.
            dialog.getWindow().setLayout(dm.widthPixels, dm.heightPixels);
        }
    }
}
