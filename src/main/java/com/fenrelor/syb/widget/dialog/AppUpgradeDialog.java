/*
 * Upgrade prompt that can be closed neither by touching outside nor by the back key.
 * setUpgradeParams must be called before the view is created, because initView reads those fields
 * only once. onViewCreated wires the views, registers upgradeEventHandler with EventCenter and
 * posts a DialogHeightLimiter to run after layout. onDestroyView removes the handler again. Both
 * buttons share one debounced click listener. hadDownloadApk decides whether an earlier download
 * can be reused, checking it against its MD5 and deleting it when the check fails.
 */
package com.fenrelor.syb.widget.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.manager.event.IUpgradeEvent;
import com.fenrelor.syb.model.UpgradeInfo;
import com.fenrelor.syb.util.base.EventCenter;

import java.io.File;

import unnamed.DebouncedClickListener;
import unnamed.DialogHeightLimiter;
import unnamed.FileMd5Checker;
import unnamed.FileUtils2;
import unnamed.StringUtils2;
import unnamed.UpgradeDialogClickListener;
import unnamed.UpgradeEventListener;

public class AppUpgradeDialog extends BaseDialogFragment {
    public String versionName, contentText, updateUrl, confirmText;
    public DialogInterface.OnClickListener confirmClickListener, cancelClickListener;
    public TextView confirmView, cancelView, contentView, percentText;
    public View percentContainer;
    public ProgressBar progressBar;
    /**
     * forceUpdate has no initializer and so also starts false until setUpgradeParams sets it.
     */
    public boolean forceUpdate, downloadFinished = false;
    /**
     * Shown instead of the progress when a download fails; this layout has none, so it stays null.
     */
    public View failedContainer;
    public boolean downloading;

    /**
     * A single handler instance lives for the whole fragment, so the object removed in
     * onDestroyView is the same one that was added.
     */
    public IUpgradeEvent upgradeEventHandler = new UpgradeEventListener(this);

    public DebouncedClickListener clickListener = new UpgradeDialogClickListener(this);

    public void setUpgradeParams(String versionName,
                               String contentText,
                               String updateUrl,
                               DialogInterface.OnClickListener confirmClickListener,
                               String confirmText,
                               DialogInterface.OnClickListener cancelClickListener,
                               boolean forceUpdate) {
        this.versionName = versionName;
        this.contentText = contentText;
        this.updateUrl = updateUrl;
        this.confirmClickListener = confirmClickListener;
        this.confirmText = confirmText;
        this.cancelClickListener = cancelClickListener;
        this.forceUpdate = forceUpdate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The touch-outside flag is stored here and applied by the base onActivityCreated.
        // setCancelable(false) also blocks the back key.
        setCancelOnTouchOutside(false);
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_app_upgrade, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here pairs with the registration in onViewCreated, so upgrade events stop
        // reaching views that have been destroyed.
        EventCenter.removeHandler(upgradeEventHandler);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        registerUpgradeEvent();
        // Posting defers the runnable until the view has been attached and laid out.
        postDownloadCheck(view);

    }

    public final void registerUpgradeEvent() {
        EventCenter.addHandler(upgradeEventHandler);
    }

    public final void postDownloadCheck(View anchorView) {
        anchorView.post(new DialogHeightLimiter(this, anchorView));
    }

    public final void initView(View view) {
        TextView versionNameView = view.findViewById(R.id.version_name);
        contentView = view.findViewById(R.id.content);
        cancelView = view.findViewById(R.id.cancel);
        confirmView = view.findViewById(R.id.confirm);
        percentContainer = view.findViewById(R.id.percent_container);
        // INVISIBLE rather than GONE keeps the progress row's space reserved, so showing it later
        // does not shift the layout.
        percentContainer.setVisibility(View.INVISIBLE);
        percentText = view.findViewById(R.id.percent);
        progressBar = view.findViewById(R.id.progressBar);

        contentView.setVisibility(View.VISIBLE);

        cancelView.setOnClickListener(clickListener);
        confirmView.setOnClickListener(clickListener);
        // A null updateUrl hides the cancel button and detaches its listener, leaving only the
        // confirm action.
        if (updateUrl == null) {
            cancelView.setVisibility(View.GONE);
            cancelView.setOnClickListener(null);
        }
        // Empty values keep the texts defined in the layout.
        if (!StringUtils2.isEmpty(versionName)) {
            versionNameView.setText(versionName);
        }
        if (!StringUtils2.isEmpty(contentText)) {
            contentView.setText(contentText);
        }
        if (!StringUtils2.isEmpty(confirmText)) {
            confirmView.setText(confirmText);
        }
    }

    /**
     * Returns true only when the info and its path are non-null, the file exists, and either no
     * MD5 is given or the MD5 matches. With a path that exists and an MD5 that does not match, the
     * file is deleted and false is returned.
     */
    public final boolean hadDownloadApk(UpgradeInfo upgradeInfo) {
        if (upgradeInfo != null && upgradeInfo.getLoaclSavePath() != null && FileUtils2.exists(upgradeInfo.getLoaclSavePath())) {
            File file = new File(upgradeInfo.getLoaclSavePath());
            // An empty MD5 accepts the existing file without checking its contents.
            if (StringUtils2.isEmpty(upgradeInfo.getAppmd5()) ||
                    FileMd5Checker.check(upgradeInfo.getAppmd5(), file)) {
                return true;
            } else {
                FileUtils2.delete(upgradeInfo.getLoaclSavePath());
            }
        }
        return false;
    }

}
