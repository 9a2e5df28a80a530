/*
 * Dialog fragment that shows an ad image decoded from the file path in a SplashInfo, with a close
 * button. Both bindSplashInfo and onCreateView call refreshAdImage, which draws only once both the
 * info and the image view exist, so binding may happen before or after the view is created. An
 * image click logs the click, asks DownloadManager2 to update the ad state, opens the hyperlink in
 * a web view and dismisses. A close click logs and dismisses. onStart stretches the window to the
 * full display size.
 */
package com.fenrelor.syb.widget.dialog;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.SplashInfo;
import com.fenrelor.syb.util.NavigationUtil;

import unnamed.AdStateUpdateCallback;
import unnamed.DownloadManager2;
import unnamed.LogFacade;
import unnamed.PageTracker;
import unnamed.ServiceLocator;

public class AdPopupDialog extends BaseDialogFragment implements View.OnClickListener {
    public SplashInfo splashInfo;
    public ImageView adImage;

    public void bindSplashInfo(SplashInfo splashInfo) {
        this.splashInfo = splashInfo;
        refreshAdImage();
    }

    public final void refreshAdImage() {
        // If either the info or the image view is still missing, nothing happens. The later call
        // from the other side does the drawing.
        if (splashInfo != null) {
            if (adImage != null) {
                if (TextUtils.isEmpty(splashInfo.getFileSavePath())) {
                    return;
                }
                // The full file is decoded on the UI thread. decodeFile returns null for an
                // unreadable file, which leaves the image view empty.
                Bitmap bitmap = BitmapFactory.decodeFile(splashInfo.getFileSavePath());
                adImage.setImageBitmap(bitmap);
            }
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_cancel:
                reportCloseClick();
                dismiss();
                break;

            case R.id.img_ad:
                // With no bound info, an image click does nothing and the dialog stays open.
                if (splashInfo == null) {
                    return;
                }
                // reportAdClick reads splashInfo's title, which is why the null check above has to
                // come first.
                reportAdClick(splashInfo.getID());
                ServiceLocator.get(DownloadManager2.class).updateAdState(splashInfo.getID(), new AdStateUpdateCallback(this, getActivity()));
                NavigationUtil.getInstance().toWebView(getActivity(), splashInfo.getHyperlink());
                dismiss();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This replaces the DialogStyle set by the base onCreate. The later setStyle call is the
        // one that takes effect.
        setStyle(STYLE_NORMAL, R.style.TTNoTitleDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base onActivityCreated runs after this and resets canceled-on-touch-outside from its
        // cancelOnTouchOutside field, so that field, not this line, decides the final value.
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        View contentView = inflater.inflate(R.layout.dialog_ad_popup, container, false);
        View closeImg = contentView.findViewById(R.id.dialog_cancel);
        adImage = (ImageView) contentView.findViewById(R.id.img_ad);
        closeImg.setOnClickListener(this);
        adImage.setOnClickListener(this);
        // Draws immediately if bindSplashInfo was already called before the view existed.
        refreshAdImage();

        return contentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        // The window is sized to the display's pixel metrics, for example 1080 by 1920, which
        // makes the dialog cover the whole screen.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        Dialog dialog = getDialog();
        if (dialog != null) {
            final Window dialogWindow = dialog.getWindow();
            int width = dm.widthPixels;
            int height = dm.heightPixels;

            dialogWindow.setLayout(width, height);
        }
    }

    public final void reportCloseClick() {
        LogFacade.logEvent("Start_Window_Page", "Start_Window_Close_Click");
    }

    public final void reportAdClick(int id) {
        PageTracker.onEvent("ad_dialog_click", splashInfo.getTitle());
        // The ad id is sent as a string alongside the page and event names.
        LogFacade.logEventDetailed("Start_Window_Page", "Start_Window_Window_Click", String.valueOf(id));
    }
}
